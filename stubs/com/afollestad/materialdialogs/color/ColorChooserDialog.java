// Stand-in for material-dialogs ColorChooserDialog: a dialog of colour swatches.
package com.afollestad.materialdialogs.color;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ColorChooserDialog {
    // The accent palette, shown when n (accent mode) is set.
    public static final int[] ACCENTS = {0xFFFF4081, 0xFFFF5252, 0xFF7C4DFF, 0xFF448AFF, 0xFF64FFDA, 0xFFFFD740};
    public final Builder builder;
    public LinearLayout swatches;
    public MaterialDialog dialog;
    public FragmentActivity activity;

    public ColorChooserDialog(Builder builder) {
        this.builder = builder;
    }

    // Shows the chooser over the activity; the chosen colour goes to its fragments that are a callback.
    public void show(FragmentActivity activity) {
        this.activity = activity;
        swatches = new LinearLayout(activity);
        show(builder.n ? ACCENTS : builder.l, builder.n ? null : builder.m);
        MaterialDialog.Builder b = new MaterialDialog.Builder(activity);
        b.title(builder.title);
        b.customView(swatches);
        b.negativeText(android.R.string.cancel);
        dialog = new MaterialDialog(b);
        dialog.show();
    }

    // A swatch with shades shows them; one without chooses its colour.
    void show(int[] colors, int[][] shades) {
        swatches.removeAllViews();
        for (int i = 0; i < colors.length; i++) {
            int color = colors[i];
            int[] sub = shades == null ? null : shades[i];
            View swatch = new View(activity);
            swatch.setBackgroundColor(color);
            swatch.setSelected(builder.k != null && color == builder.k);
            swatch.setOnClickListener(v -> {
                if (sub != null) {
                    // Unlike material-dialogs, whose chooser has a back button while shades are
                    // shown, there is no way back to the main colours here.
                    show(sub, null);
                    return;
                }
                // Every fragment of the activity that is a ColorCallback gets the colour, unlike
                // material-dialogs, which calls back a single owner.
                for (Fragment fragment : activity.fragments)
                    if (fragment instanceof ColorCallback) ((ColorCallback) fragment).onColorSelection(this, color);
                dialog.dismiss();
            });
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
        }
    }

    public static final class Builder {
        public final int title;
        // Main colours and their shades; k is the preselected colour.
        public int[] l;
        public int[][] m;
        public Integer k;
        // Accent mode; o, p, q and r are options of the real chooser that the stand-in does not show.
        public boolean n, o, p, q, r;

        public Builder(int title) {
            this.title = title;
        }

        public ColorChooserDialog build() {
            return new ColorChooserDialog(this);
        }
    }

    public interface ColorCallback {
        void onColorSelection(ColorChooserDialog dialog, int color);
    }
}

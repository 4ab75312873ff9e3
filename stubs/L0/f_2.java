// Stand-in for afollestad ColorChooserDialog under a renamed name: a dialog of colour swatches.
package L0;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import K0.g_2;
import K0.k_2;

public final class f_2 {
    public final c_2 builder;
    public LinearLayout swatches;
    public k_2 dialog;
    public FragmentActivity activity;

    public f_2(c_2 builder) {
        this.builder = builder;
    }

    // Shows the chooser over the activity; the chosen colour goes to its fragments that are a callback.
    public void h1(Object activity) {
        this.activity = (FragmentActivity) activity;
        swatches = new LinearLayout(this.activity);
        show(builder.n ? c_2.ACCENTS : builder.l, builder.n ? null : builder.m);
        g_2 b = new g_2(this.activity);
        b.d(builder.title);
        b.a(swatches);
        b.b(android.R.string.cancel);
        dialog = new k_2(b);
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
                    show(sub, null);
                    return;
                }
                for (Fragment fragment : activity.fragments)
                    if (fragment instanceof a) ((a) fragment).a(this, color);
                dialog.dismiss();
            });
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
        }
    }

    public interface a {
        void a(f_2 dialog, int color);
    }
}

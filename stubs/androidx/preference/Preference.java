// Stand-in for androidx Preference: one row of a preference screen with a title and an icon.
package androidx.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class Preference {
    public final Context context;
    public final int title;
    // The icon's resource id, and the icon once loaded.
    public int iconResId;
    public Drawable icon;
    public OnClickListener listener;
    // The row that shows this preference, while shown.
    public TextView row;

    public Preference(Context context, int title, int iconResId) {
        this.context = context;
        this.title = title;
        this.iconResId = iconResId;
    }

    // Shows the current icon on the row, loading it from iconResId when needed.
    public void notifyChanged() {
        if (icon == null && iconResId != 0) icon = context.getDrawable(iconResId);
        if (row != null) row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    // Runs when the preference's row is clicked.
    public interface OnClickListener {
        void onClick(Preference preference);
    }
}

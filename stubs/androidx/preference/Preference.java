// Stand-in for androidx Preference: one row of a preference screen with a title and an icon.
package androidx.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class Preference {
    public final Context j;
    public final int title;
    // The icon's resource id, and the icon once loaded.
    public int s;
    public Drawable t;
    public OnClickListener listener;
    // The row that shows this preference, while shown.
    public TextView row;

    public Preference(Context j, int title, int s) {
        this.j = j;
        this.title = title;
        this.s = s;
    }

    // Shows the current icon on the row, loading it from s when needed.
    public void h() {
        if (t == null && s != 0) t = j.getDrawable(s);
        if (row != null) row.setCompoundDrawablesWithIntrinsicBounds(t, null, null, null);
    }

    // Runs when the preference's row is clicked.
    public interface OnClickListener {
        void onClick(Preference preference);
    }
}

// Stand-in for renamed androidx DrawableCompat.setTint.
package A;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class b_2 {
    public static void g(Drawable drawable, int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}

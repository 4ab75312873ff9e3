// Stand-in for androidx DrawableCompat: wraps a drawable for tinting and tints it.
package androidx.core.graphics.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    // A drawable that can be tinted without changing others from the same resource.
    public static Drawable wrap(Drawable drawable) {
        return drawable.mutate();
    }

    public static void setTint(Drawable drawable, int color) {
        // Sets a colour filter, unlike androidx, which sets the drawable's tint instead.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}

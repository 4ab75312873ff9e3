// Stand-in for renamed androidx ContextCompat.getDrawable and DrawableCompat.wrap.
package A1;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {
    public static Drawable m(Context context, int id) {
        return context.getDrawable(id);
    }

    // A drawable that can be tinted without changing others from the same resource.
    public static Drawable U(Drawable drawable) {
        return drawable.mutate();
    }
}

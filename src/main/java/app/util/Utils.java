/*
 * Small helpers: null-aware equality, and rendering a drawable resource into a bitmap either as it
 * is or tinted with the Aesthetic accent colour.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.afollestad.aesthetic.Aesthetic;

public final class Utils {
    public static boolean areEqual(Object a, Object b) {
        // Two nulls count as equal, and a null never equals a non-null value.
        return a == null ? b == null : a.equals(b);
    }

    public static Bitmap getBitmap(int drawableRes, Context context) {
        // mutate gives this drawable its own state, so the bounds and tint set here do not change
        // other users of the same resource.
        return draw(context.getDrawable(drawableRes).mutate());
    }

    // The drawable in the current accent colour.
    public static Bitmap getTintedBitmap(int drawableRes, Context context) {
        Drawable drawable = context.getDrawable(drawableRes).mutate();
        // SRC_IN keeps the drawable's alpha and replaces its colour with the accent.
        drawable.setColorFilter((Integer) Aesthetic.get(context).colorAccent().c(), PorterDuff.Mode.SRC_IN);
        return draw(drawable);
    }

    public static Bitmap draw(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size; a drawable that reports none (-1) makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}

// Stand-in for renamed library helpers: Glide's EXIF rotation and RxJava 2's error logging.
package common;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import image.pool.BitmapPool;

public final class Utils {
    public static Bitmap rotateImageExif(Bitmap bitmap, BitmapPool pool, int orientation) {
        return TransformationUtils.rotateImageExif(bitmap, pool, orientation);
    }

    public static void onError() {
        Log.e("PowerMusic", "An error reached no handler");
    }
}

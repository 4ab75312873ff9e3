// Stand-in for Glide's renamed BitmapResource.
package image.codec;

import android.graphics.Bitmap;

import image.pool.BitmapPool;
import image.resource.Resource;

public final class BitmapResource extends com.bumptech.glide.load.resource.bitmap.BitmapResource implements Resource {
    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        super(bitmap, pool);
    }
}

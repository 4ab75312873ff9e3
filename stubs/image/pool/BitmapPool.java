// Stand-in for Glide's renamed bitmap pool: an LruBitmapPool.
package image.pool;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

public class BitmapPool extends LruBitmapPool {
    public BitmapPool(int maxSize) {
        super(maxSize);
    }
}

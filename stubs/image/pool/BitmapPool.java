// Stand-in for Glide's renamed bitmap pool: an LruBitmapPool, with m() to empty it.
package image.pool;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

public class BitmapPool extends LruBitmapPool {
    public BitmapPool(int maxSize) {
        super(maxSize);
    }

    public void m() {
        clearMemory();
    }
}

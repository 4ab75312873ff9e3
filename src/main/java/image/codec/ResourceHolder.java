/*
 * Holds a size and a pool, alongside one static pool built with argument 15.
 */
package image.codec;

import pooling.ObjectPool;

public final class ResourceHolder {
    public static final ObjectPool sharedPool = new ObjectPool(15);

    public int size;
    public ObjectPool pool;
}

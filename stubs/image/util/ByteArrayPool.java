// Stand-in for Glide's renamed ByteArrayPool.
package image.util;

public final class ByteArrayPool {
    public static final ByteArrayPool INSTANCE = new ByteArrayPool();

    public byte[] getBytes() {
        return com.bumptech.glide.util.ByteArrayPool.get().getBytes();
    }

    public boolean releaseBytes(byte[] bytes) {
        return com.bumptech.glide.util.ByteArrayPool.get().releaseBytes(bytes);
    }
}

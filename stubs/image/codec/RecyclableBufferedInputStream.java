// Stand-in for Glide's renamed RecyclableBufferedInputStream.
package image.codec;

import java.io.InputStream;

public final class RecyclableBufferedInputStream extends com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream {
    public RecyclableBufferedInputStream(InputStream in, byte[] buffer) {
        super(in, buffer);
    }
}

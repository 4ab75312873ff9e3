// Stand-in for Glide's renamed ExceptionCatchingInputStream: a read failure ends the stream and is kept in
// exception.
package image.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExceptionCatchingInputStream extends FilterInputStream {
    public IOException exception;

    ExceptionCatchingInputStream(InputStream in) {
        super(com.bumptech.glide.util.ExceptionCatchingInputStream.obtain(in));
    }

    public static ExceptionCatchingInputStream obtain(InputStream in) {
        return new ExceptionCatchingInputStream(in);
    }

    @Override
    public int read() throws IOException {
        return caught(in.read());
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return caught(in.read(buffer, offset, length));
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = in.skip(count);
        caught(0);
        return skipped;
    }

    int caught(int result) {
        exception = ((com.bumptech.glide.util.ExceptionCatchingInputStream) in).getException();
        return result;
    }

    /**
     * Unlike Glide, which clears the kept exception on release, this stub leaves exception holding
     * its last value.
     */
    public void release() {
        ((com.bumptech.glide.util.ExceptionCatchingInputStream) in).release();
    }
}

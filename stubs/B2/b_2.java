// Stand-in for Glide's renamed asset path fetchers: kind 0 opens a file descriptor, 1 a stream.
package B2;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.Closeable;
import java.io.IOException;

public final class b_2 extends AssetPathFetcher<Object> {
    public final int kind;

    public b_2(AssetManager assets, String path, int kind) {
        super(assets, path);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(AssetManager assets, String path) throws IOException {
        return kind == 0 ? assets.openFd(path).getParcelFileDescriptor() : assets.open(path);
    }

    @Override
    protected void close(Object data) throws IOException {
        ((Closeable) data).close();
    }
}

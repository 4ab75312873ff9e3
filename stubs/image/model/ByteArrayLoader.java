// Stand-in for Glide's byte array loader: hands on to Glide's StreamByteArrayLoader.
package image.model;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.StreamByteArrayLoader;

public final class ByteArrayLoader implements ModelLoader {
    // UriLoaderFactory sets it false, for streams, the only data given.
    public boolean a = true;
    public final StreamByteArrayLoader loader = new StreamByteArrayLoader();

    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        return loader.getResourceFetcher((byte[]) model, width, height);
    }
}

// Stand-in for Glide's renamed byte array loader: hands on to Glide's StreamByteArrayLoader.
package b3;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamByteArrayLoader;

import G2.m_2;

public final class a_2 implements m_2 {
    // UriLoaderFactory sets it false, for streams, the only data given.
    public boolean a = true;
    public final StreamByteArrayLoader loader = new StreamByteArrayLoader();

    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        return loader.getResourceFetcher((byte[]) model, width, height);
    }
}

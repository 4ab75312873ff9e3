// Stand-in for Glide's renamed url loaders: without a delegate it fetches G2.d_2 urls over HTTP, with one it
// hands URL models to it as urls.
package I2;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.UrlLoader;

import G2.m_2;

import java.net.URL;

public final class b_2 implements m_2 {
    public final m_2 loader;

    public b_2() {
        this(null);
    }

    public b_2(m_2 loader) {
        this.loader = loader;
    }

    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        return loader == null ? new HttpUrlFetcher((GlideUrl) model) : new UrlLoader(loader).getResourceFetcher((URL) model, width, height);
    }
}

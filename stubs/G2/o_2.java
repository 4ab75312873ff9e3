// Stand-in for Glide's renamed UriLoader and ResourceLoader: asset paths go to b(), local content, file and
// resource Uris to c(), others to the url delegate.
package G2;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

public class o_2 implements m_2 {
    public final Context context;
    public final m_2 loader;
    // 1: the models are Uris and loader takes G2.d_2 urls. 0: the models are resource ids, handed to loader
    // (a Uri loader) as android.resource Uris.
    public final int models;

    public o_2(Context context, m_2 loader) {
        this(context, loader, 0);
    }

    public o_2(Context context, m_2 loader, int models) {
        this.context = context;
        this.loader = loader;
        this.models = models;
    }

    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        if (models == 0)
            return new ResourceLoader(context, loader).getResourceFetcher((Integer) model, width, height);
        return new UriLoader(context, loader) {
            @Override
            protected DataFetcher getLocalUriFetcher(Context context, Uri uri) {
                return (DataFetcher) c(context, uri);
            }

            @Override
            protected DataFetcher getAssetPathFetcher(Context context, String path) {
                return b(context, path);
            }
        }.getResourceFetcher((Uri) model, width, height);
    }

    public B2.b_2 b(Context context, String path) {
        return new B2.b_2(context.getAssets(), path, 1);
    }

    public androidx.appcompat.view.menu.d_2 c(Context context, Uri uri) {
        return new B2.e_2(context, uri);
    }
}

// Stand-in for Glide's UriLoader and ResourceLoader in one class: asset paths go to getAssetPathFetcher(), local
// content, file and resource Uris to getLocalUriFetcher(), others to the url delegate.
package image.model;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

public class UriResourceLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader loader;
    // 1: the models are Uris and loader takes GlideUrl urls. 0: the models are resource ids, handed to loader
    // (a Uri loader) as android.resource Uris.
    public final int models;

    public UriResourceLoader(Context context, ModelLoader loader) {
        this(context, loader, 0);
    }

    public UriResourceLoader(Context context, ModelLoader loader, int models) {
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
                return UriResourceLoader.this.getLocalUriFetcher(context, uri);
            }

            @Override
            protected DataFetcher getAssetPathFetcher(Context context, String path) {
                return UriResourceLoader.this.getAssetPathFetcher(context, path);
            }
        }.getResourceFetcher((Uri) model, width, height);
    }

    public DataFetcher getAssetPathFetcher(Context context, String path) {
        return new StreamAssetPathFetcher(context.getAssets(), path);
    }

    public DataFetcher getLocalUriFetcher(Context context, Uri uri) {
        return new StreamLocalUriFetcher(context, uri);
    }
}

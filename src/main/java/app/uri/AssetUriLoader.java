/*
 * Supplies the two fetchers UriResourceLoader asks for, one for asset paths and one for local
 * URIs. With kind 0 it builds file descriptor fetchers, and with any other value stream fetchers.
 * UriLoaderFactory creates it with kind 0 for ParcelFileDescriptor data and kind 1 for InputStream
 * data.
 */
package app.uri;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import image.model.UriResourceLoader;

public final class AssetUriLoader extends UriResourceLoader {
    // 0 builds the file descriptor fetchers, anything else the stream fetchers.
    public final int kind;

    public AssetUriLoader(Context context, ModelLoader loader, int kind) {
        // The superclass always receives 1 here, whatever kind is.
        super(context, loader, 1);
        this.kind = kind;
    }

    @Override
    public final DataFetcher getAssetPathFetcher(Context context, String path) {
        switch (kind) {
            case 0:
                // Asset fetchers read through the application context's AssetManager, not through
                // the context passed in.
                return new FileDescriptorAssetPathFetcher(context.getApplicationContext().getAssets(), path);
            default:
                return new StreamAssetPathFetcher(context.getApplicationContext().getAssets(), path);
        }
    }

    @Override
    public final DataFetcher getLocalUriFetcher(Context context, Uri uri) {
        switch (kind) {
            case 0:
                // Local URI fetchers take the given context as it is.
                return new FileDescriptorLocalUriFetcher(context, uri);
            default:
                return new StreamLocalUriFetcher(context, uri);
        }
    }
}

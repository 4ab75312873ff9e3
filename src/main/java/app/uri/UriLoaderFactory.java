/*
 * Serves as a single Glide model loader factory that builds a different loader for each value of
 * kind. Most branches ask the GenericLoaderFactory for a delegate loader with a given source and
 * data type and wrap it in UriWrappedLoader, ContextUriLoader, AssetUriLoader or UrlLoader. Two
 * branches build loaders that need no delegate. Cases 0 to 3 deliver ParcelFileDescriptor data and
 * cases 5 to 9 InputStream data.
 */
package app.uri;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UrlLoader;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;

import image.model.ByteArrayLoader;

import java.io.InputStream;

public final class UriLoaderFactory implements ModelLoaderFactory {
    // Selects which loader, and for which data type, this factory builds.
    public final int kind;

    public UriLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ModelLoader build(Context context, GenericLoaderFactory multiFactory) {
        // Each delegate pair shares its source type; 3 and 8 (and 9) take GlideUrl, not Uri.
        switch (kind) {
            case 0:
                // UriWrappedLoader gets round 0 here and 1 in case 2; case 5 and case 7 repeat
                // this for streams.
                return new UriWrappedLoader(multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class), 0);
            case 1:
                return new ContextUriLoader(context, multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
            case 2:
                return new UriWrappedLoader(multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class), 1);
            case 3:
                // Kind 0 makes AssetUriLoader build file descriptor fetchers, matching the
                // ParcelFileDescriptor delegate.
                return new AssetUriLoader(context, multiFactory.buildModelLoader(GlideUrl.class, ParcelFileDescriptor.class), 0);
            case 4:
                // Built with no delegate, so it does not use multiFactory.
                return new HttpUrlGlideUrlLoader();
            case 5:
                return new UriWrappedLoader(multiFactory.buildModelLoader(Uri.class, InputStream.class), 0);
            case 6:
                return new ContextUriLoader(context, multiFactory.buildModelLoader(Uri.class, InputStream.class));
            case 7:
                return new UriWrappedLoader(multiFactory.buildModelLoader(Uri.class, InputStream.class), 1);
            case 8:
                // Kind 1 makes AssetUriLoader build stream fetchers, matching the InputStream
                // delegate.
                return new AssetUriLoader(context, multiFactory.buildModelLoader(GlideUrl.class, InputStream.class), 1);
            case 9:
                return new UrlLoader(multiFactory.buildModelLoader(GlideUrl.class, InputStream.class));
            default:
                // Any kind not listed above, 10 and up or negative, gets this loader.
                ByteArrayLoader loader = new ByteArrayLoader();
                loader.a = false;
                return loader;
        }
    }

    @Override
    public final void teardown() {
    }
}

// Stand-in for the Glide singleton: the model loaders, the memory cache and the bitmap pool.
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.LruCache;

import app.uri.UriLoaderFactory;
import image.pool.BitmapPool;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public final class GlideSingleton {
    public static GlideSingleton instance;

    public final Context context;
    public final GenericLoaderFactory loaders;
    /**
     * 8 << 20 is 8,388,608 bytes, fixed here, unlike Glide, which sizes its pool and cache from
     * the screen and memory class.
     */
    public final BitmapPool bitmapPool = new BitmapPool(8 << 20);
    public final MemoryCache memoryCache = new MemoryCache(8 << 20);

    GlideSingleton(Context context) {
        this.context = context;
        loaders = new GenericLoaderFactory(context);
        // The model of each UriLoaderFactory kind; kinds 0-3 give file descriptors, the others streams.
        Class[] models = {File.class, Integer.class, String.class, Uri.class, GlideUrl.class, File.class, Integer.class, String.class, Uri.class, URL.class, byte[].class};
        for (int kind = 0; kind < models.length; kind++) {
            Class data = kind < 4 ? ParcelFileDescriptor.class : InputStream.class;
            loaders.register(models[kind], data, new UriLoaderFactory(kind));
        }
    }

    // One per application.
    public static synchronized GlideSingleton get(Context context) {
        // Another application context makes a new instance, unlike Glide, which keeps its first
        // one for the process.
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new GlideSingleton(context.getApplicationContext());
        return instance;
    }

    // Decoded bitmaps by model and size; trimToSize(size) trims it to at most size bytes.
    public static final class MemoryCache extends LruCache<String, Bitmap> {
        MemoryCache(int size) {
            super(size);
        }

        @Override
        protected int getSize(Bitmap bitmap) {
            return bitmap.getByteCount();
        }

        @Override
        public void trimToSize(int size) {
            super.trimToSize(size);
        }
    }
}

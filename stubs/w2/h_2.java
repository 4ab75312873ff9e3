// Stand-in for Glide's renamed Glide singleton: the model loaders, the memory cache and the bitmap pool.
package w2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.util.LruCache;

import G2.c_2;
import app.uri.UriLoaderFactory;
import image.pool.BitmapPool;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public final class h_2 {
    public static h_2 instance;

    public final Context context;
    public final c_2 loaders;
    public final BitmapPool c = new BitmapPool(8 << 20);
    public final MemoryCache d = new MemoryCache(8 << 20);

    h_2(Context context) {
        this.context = context;
        loaders = new c_2(context);
        // The model of each UriLoaderFactory kind; kinds 0-3 give file descriptors, the others streams.
        Class[] models = {File.class, Integer.class, String.class, Uri.class, G2.d_2.class, File.class, Integer.class, String.class, Uri.class, URL.class, byte[].class};
        for (int kind = 0; kind < models.length; kind++) {
            Class data = kind < 4 ? ParcelFileDescriptor.class : InputStream.class;
            loaders.register(models[kind], data, new UriLoaderFactory(kind));
        }
    }

    // One per application.
    public static synchronized h_2 e(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new h_2(context.getApplicationContext());
        return instance;
    }

    // Decoded bitmaps by model and size; e(size) trims it to at most size bytes.
    public static final class MemoryCache extends LruCache<String, Bitmap> {
        MemoryCache(int size) {
            super(size);
        }

        @Override
        protected int getSize(Bitmap bitmap) {
            return bitmap.getByteCount();
        }

        public void e(int size) {
            trimToSize(size);
        }
    }
}

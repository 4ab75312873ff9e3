// Stand-in for Glide's renamed request builder: loads a model's image into an album art target.
package app.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import app.artwork.AlbumArtTarget;
import app.core.ArtworkFunction;
import image.codec.BitmapResource;
import image.codec.StreamBitmapDecoder;
import image.load.DecodeFormat;
import io.reactivex.Observable;
import mainthread.MainScheduler;
import model.Song;
import schedulers.SchedulerPool;
import image.GlideSingleton;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapRequest {
    public final Context context;
    public final Object model;
    // The index of the DecodeFormat: 0 RGB_565, 1 ARGB_8888.
    public int mode;

    public BitmapRequest(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public BitmapRequest build() {
        return this;
    }

    // Loads on a background thread and hands the bitmap or the failure to the target on the main thread.
    public void into(AlbumArtTarget target) {
        GlideSingleton glide = GlideSingleton.get(context);
        // Unlike Glide, a request already running for the same target is not cancelled, so an
        // earlier load can finish after a later one.
        Observable.fromCallable(() -> load(glide, target.width, target.height))
                .subscribeOn(SchedulerPool.BACKGROUND)
                .observeOn(MainScheduler.get())
                .subscribe(target::onResourceReady, e -> target.onLoadFailed(e instanceof Exception ? (Exception) e : new Exception(e)));
    }

    // A Song stands for its custom artwork file; other models go to the loader registered for their class.
    Bitmap load(GlideSingleton glide, int width, int height) throws Exception {
        Object data = model instanceof Song ? ArtworkFunction.artwork((Song) model) : model;
        if (data == null)
            throw new FileNotFoundException("No image for " + model);
        String key = data + " " + width + "x" + height + " " + mode;
        Bitmap bitmap = glide.memoryCache.get(key);
        if (bitmap != null)
            return bitmap;
        // Only the memory cache is checked first; Glide would also look in its disk cache before
        // fetching.
        DataFetcher fetcher = glide.loaders.buildModelLoader((Class) data.getClass(), InputStream.class).getResourceFetcher(data, width, height);
        try {
            BitmapResource resource = (BitmapResource) new StreamBitmapDecoder(glide.bitmapPool, DecodeFormat.values()[mode])
                    .decode(width, height, fetcher.loadData(Priority.HIGH));
            if (resource == null)
                throw new IOException("Not an image: " + data);
            bitmap = resource.get();
        } finally {
            fetcher.cleanup();
        }
        glide.memoryCache.put(key, bitmap);
        return bitmap;
    }
}

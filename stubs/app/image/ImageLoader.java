// Stand-in for Glide's renamed entry point: provider.get(context).load(model).build() makes a BitmapRequest.
package app.image;

import android.content.Context;

import app.request.BitmapRequest;

/**
 * get() accepts a null context, where Glide throws IllegalArgumentException.
 */
public final class ImageLoader {
    public static final ImageLoader provider = new ImageLoader(null);

    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public ImageLoader get(Context context) {
        return new ImageLoader(context);
    }

    public BitmapRequest load(Object model) {
        return new BitmapRequest(context, model);
    }
}

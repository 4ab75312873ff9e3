/*
 * Passes the context and delegate loader straight to UriResourceLoader, adding no behaviour of its
 * own.
 */
package app.uri;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;

import image.model.UriResourceLoader;

public final class ContextUriLoader extends UriResourceLoader {

    public ContextUriLoader(Context context, ModelLoader loader) {
        super(context, loader);
    }
}

/*
 * Passes its delegate loader and round value unchanged to PathLoader, adding nothing.
 */
package app.uri;

import com.bumptech.glide.load.model.ModelLoader;

import image.model.PathLoader;

public final class UriWrappedLoader extends PathLoader {

    public UriWrappedLoader(ModelLoader concreteLoader, int round) {
        super(concreteLoader, round);
    }
}

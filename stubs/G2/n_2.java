// Stand-in for Glide's renamed ModelLoaderFactory: builds a loader, asking the registry for its delegates.
package G2;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

public interface n_2 extends ModelLoaderFactory {
    m_2 a(Context context, c_2 factories);

    @Override
    default ModelLoader build(Context context, GenericLoaderFactory factories) {
        return a(context, (c_2) factories);
    }

    @Override
    default void teardown() {
    }
}

// Stand-in for Glide's renamed GenericLoaderFactory: builds the loader registered for a model and data class.
package G2;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;

public class c_2 extends GenericLoaderFactory {
    public c_2(Context context) {
        super(context);
    }

    public m_2 a(Class modelClass, Class dataClass) {
        return (m_2) buildModelLoader(modelClass, dataClass);
    }
}

// Stand-in for Glide's renamed ModelLoader: gives a data fetcher for a model.
package G2;

import com.bumptech.glide.load.model.ModelLoader;

public interface m_2 extends ModelLoader {
}

// Stand-in for Glide's renamed FileLoader and StringLoader: turn the model into a Uri for the Uri loader.
package G2;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.StringLoader;

public class a_2 implements m_2 {
    public final ModelLoader target;

    // round 0 takes File models, 1 String models (paths or Uris).
    public a_2(m_2 loader, int round) {
        target = round == 0 ? new FileLoader(loader) : new StringLoader(loader);
    }

    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        return target.getResourceFetcher(model, width, height);
    }
}

// Stand-in for Glide's FileLoader and StringLoader in one class: turn the model into a Uri for the Uri loader.
package image.model;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.StringLoader;

public class PathLoader implements ModelLoader {
    public final ModelLoader target;

    // round 0 takes File models, 1 String models (paths or Uris).
    public PathLoader(ModelLoader loader, int round) {
        target = round == 0 ? new FileLoader(loader) : new StringLoader(loader);
    }

    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        return target.getResourceFetcher(model, width, height);
    }
}

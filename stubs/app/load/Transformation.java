// Stand-in for Glide's renamed Transformation.
package app.load;

import app.common.Resource;

public interface Transformation {
    Resource transform(Resource resource, int outWidth, int outHeight);

    String getId();
}

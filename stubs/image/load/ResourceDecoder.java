// Stand-in for Glide's renamed ResourceDecoder.
package image.load;

import image.resource.Resource;

public interface ResourceDecoder {
    String getId();

    Resource decode(int outWidth, int outHeight, Object source);
}

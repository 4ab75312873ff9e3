// Stand-in for Glide's renamed remote url model (a GlideUrl).
package G2;

import com.bumptech.glide.load.model.GlideUrl;

public class d_2 extends GlideUrl {
    public d_2(String url) {
        super(url);
    }
}

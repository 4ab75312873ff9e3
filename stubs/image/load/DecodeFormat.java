// Stand-in for Glide's renamed DecodeFormat: the Bitmap.Config to decode to.
package image.load;

import android.graphics.Bitmap;

public enum DecodeFormat {
    PREFER_RGB_565(Bitmap.Config.RGB_565),
    PREFER_ARGB_8888(Bitmap.Config.ARGB_8888);

    public final Bitmap.Config config;

    DecodeFormat(Bitmap.Config config) {
        this.config = config;
    }
}

// Stand-in for Glide's renamed ImageHeaderParser: reads the EXIF orientation.
package image.codec;

import image.util.ExceptionCatchingInputStream;

public final class ImageHeaderParser extends com.bumptech.glide.load.resource.bitmap.ImageHeaderParser {
    public ImageHeaderParser(ExceptionCatchingInputStream is) {
        super(is);
    }
}

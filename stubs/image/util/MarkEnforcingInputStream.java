// Stand-in for Glide's renamed MarkEnforcingInputStream.
package image.util;

import java.io.InputStream;

public final class MarkEnforcingInputStream extends com.bumptech.glide.util.MarkEnforcingInputStream {
    public MarkEnforcingInputStream(InputStream in) {
        super(in);
    }
}

// Stand-in for Glide's renamed ResourceEncoder: writes a decoded resource to a stream.
package app.load;

import java.io.BufferedOutputStream;

public interface ResultEncoder {
    boolean encode(Object data, BufferedOutputStream os);

    String getId();
}

// Stand-in for Glide's renamed Encoder: writes data to a stream.
package app.load;

import java.io.BufferedOutputStream;

public interface Encoder {
    boolean encode(Object data, BufferedOutputStream os);

    String getId();
}

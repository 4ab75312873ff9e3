/*
 * An Encoder that writes nothing to the stream, always returns false to report that nothing was
 * encoded, and has an empty id.
 */
package app.encode;

import app.load.Encoder;

import java.io.BufferedOutputStream;

public final class NullEncoder implements Encoder {

    public static final NullEncoder instance = new NullEncoder();

    @Override public boolean encode(Object data, BufferedOutputStream os) { return false; }
    @Override public String getId() { return ""; }
}

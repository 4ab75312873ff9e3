/*
 * A result encoder whose encode casts its input to Resource and returns false without writing to
 * the stream. A non-Resource input makes the cast throw ClassCastException, and the id is empty.
 */
package app.encode;

import app.load.ResultEncoder;

import app.common.Resource;

import java.io.BufferedOutputStream;

public final class ResourceEncoder implements ResultEncoder {

    public static final ResourceEncoder instance = new ResourceEncoder();

    @Override public String getId() { return ""; }
    @Override public boolean encode(Object data, BufferedOutputStream os) {
        Resource resource = (Resource) data;
        return false;
    }
}

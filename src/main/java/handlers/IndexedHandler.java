/*
 * One class fills both roles, and kind is kept but read by neither method, so the caller chooses
 * the role.
 */
package handlers;

import common.Utils;
import reactive.ValueConsumer;
import reactive.ValueMapper;

import java.io.File;

/**
 * Kind 28 is used as the mapper: a saved artwork file to the folder that holds it. Kind 29 is
 * used as the error consumer.
 */
public final class IndexedHandler implements ValueMapper, ValueConsumer {
    public final int kind;

    public IndexedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        // For a file custom_artwork/123/x.artwork this returns the 123 folder; a non-File argument
        // throws ClassCastException.
        return ((File) o).getParentFile();
    }

    // The Throwable is only logged.
    @Override
    public void accept(Object o) {
        Utils.onError();
    }
}

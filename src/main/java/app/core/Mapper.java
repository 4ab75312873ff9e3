/*
 * Copies the incoming list into a new ArrayList, so later changes, including the shuffle, never
 * touch the source list. Any kind other than 3 returns a plain copy in the same order.
 */
package app.core;

import reactive.ValueMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Maps a list to a copy of it; kind 3 shuffles the copy.
public final class Mapper implements ValueMapper {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        List copy = new ArrayList((List) o);
        if (kind == 3) Collections.shuffle(copy);
        return copy;
    }
}

// Stand-in for a renamed pooling helper: a queue of reusable objects.
package pooling;

import java.util.ArrayDeque;

public final class ObjectPool extends ArrayDeque<Object> {
    public ObjectPool(int size) {
        super(size);
    }
}

// Stand-in for a renamed Stream library class; hands on to com.annimon.stream.Stream.
package stream;

import com.annimon.stream.Stream;

import stream.function.ItemConsumer;
import stream.function.ItemFunction;
import stream.function.ItemPredicate;

import java.util.ArrayList;

public class ItemStream {
    public final Stream<Object> stream;

    public ItemStream(Stream<Object> stream) {
        this.stream = stream;
    }

    public static ItemStream of(Iterable items) {
        return new ItemStream(Stream.of((Iterable<Object>) items));
    }

    public ItemStream filter(ItemPredicate predicate) {
        return new ItemStream(stream.filter(predicate));
    }

    public ItemStream map(ItemFunction function) {
        return new ItemStream(stream.map(function));
    }

    public void forEach(ItemConsumer consumer) {
        stream.forEach(consumer);
    }

    public ArrayList toList() {
        return new ArrayList<>(stream.toList());
    }
}

// Stand-in for a renamed Stream library class: the same stream as stream.ItemStream, under other names.
package N0;

import com.annimon.stream.Collector;
import com.annimon.stream.Stream;

import reactive.ValueMapper;

import stream.ItemStream;
import stream.function.ItemPredicate;

import java.util.ArrayList;

public final class f_2 extends ItemStream {
    public f_2(Stream<Object> stream) {
        super(stream);
    }

    public static f_2 l(Iterable items) {
        return new f_2(ItemStream.of(items).stream);
    }

    public f_2 k(ValueMapper function) {
        return new f_2(stream.map(function));
    }

    public f_2 f(ItemPredicate predicate) {
        return new f_2(filter(predicate).stream);
    }

    // Pairs each item with its index (com.annimon.stream.IntPair).
    public f_2 j() {
        return new f_2((Stream) stream.indexed());
    }

    public Object b(Collector collector) {
        return stream.collect(collector);
    }

    public ArrayList n() {
        return toList();
    }

    public e_2 g() {
        return new e_2(stream.findFirst().orElse(null));
    }
}

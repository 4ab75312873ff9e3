// Stand-in for RxJava 2's map operator under a renamed name.
package operators;

import observe.EventSource;
import reactive.ValueConsumer;
import reactive.ValueMapper;

public final class MappedObservable extends EventSource {
    public MappedObservable(EventSource source, ValueMapper mapper, int kind) {
        super(source.source.map(mapper));
    }

    public void subscribe(ValueConsumer onNext, ValueConsumer onError) {
        source.subscribe(onNext, onError);
    }
}

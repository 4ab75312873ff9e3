// Stand-in for RxJava 2's PublishSubject under a renamed name.
package subjects;

import io.reactivex.subjects.PublishSubject;

import observe.EventSource;
import reactive.ValueMapper;

public final class ResultSubject {
    public final PublishSubject<Object> subject = PublishSubject.create();

    public void onNext(Object value) {
        subject.onNext(value);
    }

    // Each value becomes the EventSource that the mapper gives, and the results are merged.
    public EventSource flatMap(ValueMapper mapper) {
        return new EventSource(subject.flatMap(value -> ((EventSource) mapper.apply(value)).source));
    }
}

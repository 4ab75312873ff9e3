// Stand-in for RxJava 2's Observable under a renamed name; hands on to io.reactivex.Observable.
package observe;

import io.reactivex.Observable;

public class EventSource {
    public final Observable<Object> source;

    public EventSource(Observable<Object> source) {
        this.source = source;
    }
}

// Stand-in for RxJava 2's fromCallable observable under a renamed name.
package operators;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import observe.EventSource;

import java.util.concurrent.Callable;

public final class CallableObservable extends EventSource {
    public CallableObservable(int kind, Callable<?> callable) {
        this(Observable.fromCallable(callable));
    }

    public CallableObservable(Observable source) {
        super(source);
    }

    public CallableObservable subscribeOn(Scheduler scheduler) {
        return new CallableObservable(source.subscribeOn(scheduler));
    }

    public CallableObservable observeOn(Scheduler scheduler) {
        return new CallableObservable(source.observeOn(scheduler));
    }
}

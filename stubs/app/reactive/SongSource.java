// Stand-in for a renamed RxJava 2 Observable of song lists; values reach observers on the main thread.
package app.reactive;

import app.observers.CallbackObserver;
import app.operators.SubscribeOnObserver;

import io.reactivex.Observable;

import mainthread.MainScheduler;

public class SongSource {
    public final Observable<Object> source;

    public SongSource(Observable source) {
        this.source = source;
    }

    public SongSource withScheduler(TaskScheduler scheduler) {
        // This also moves delivery to the main thread, which RxJava's subscribeOn alone does not
        // do.
        return new SongSource(source.subscribeOn(scheduler.scheduler).observeOn(MainScheduler.get()));
    }

    public void subscribe(CallbackObserver observer) {
        source.subscribe(observer);
    }

    public void subscribe(SubscribeOnObserver observer) {
        withScheduler(observer.scheduler).subscribe(observer.observer);
    }
}

// Stand-in for RxJava 2's Completable under a renamed name.
package b4;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;

public final class d_2 {
    public final Completable completable;

    public d_2(Action action) {
        this(Completable.fromAction(action));
    }

    public d_2(Completable completable) {
        this.completable = completable;
    }

    // subscribeOn
    public d_2 I(Scheduler scheduler) {
        return new d_2(completable.subscribeOn(scheduler));
    }

    public void G(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}

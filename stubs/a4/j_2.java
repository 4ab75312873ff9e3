// Stand-in for RxJava 2's empty CompletableObserver under a renamed name.
package a4;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class j_2 implements CompletableObserver {
    @Override public void onSubscribe(Disposable d) { }
    @Override public void onComplete() { }
    @Override public void onError(Throwable e) { common.Utils.onError(); }
}

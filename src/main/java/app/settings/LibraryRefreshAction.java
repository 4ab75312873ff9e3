package app.settings;

import D3.w_2;

import K0.j_2;
import K0.k_2;

import com.ruralrobo.powermusic.BMPApplication;

import io.reactivex.Completable;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import w2.h_2;

/**
 * Both kinds run the same steps, so the result does not depend on kind.
 */
public final class LibraryRefreshAction implements j_2 {
    public final int kind;
    public final SettingsPresenter owner;

    public LibraryRefreshAction(SettingsPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void l(k_2 dialog) {
        switch (kind) {
            case 0: {
                // getClass() throws NullPointerException on a null owner before any cache work.
                this.owner.getClass();
                h_2 cache = h_2.e(BMPApplication.b());
                // A null from h_2.e fails here, before W2.h_2.a() or either cache reset runs.
                cache.getClass();
                W2.h_2.a();
                cache.d.e(0);
                cache.c.m();
                w_2 task = new w_2(19);
                // The cache calls above finish on the calling thread before this task is built and
                // subscribed.
                Completable.fromAction(task).subscribeOn(Schedulers.io()).subscribe(new EmptyCompletableObserver());
                return;
            }
            default: {
                this.owner.getClass();
                h_2 cache = h_2.e(BMPApplication.b());
                cache.getClass();
                W2.h_2.a();
                cache.d.e(0);
                cache.c.m();
                w_2 task = new w_2(19);
                Completable.fromAction(task).subscribeOn(Schedulers.io()).subscribe(new EmptyCompletableObserver());
                return;
            }
        }
    }
}

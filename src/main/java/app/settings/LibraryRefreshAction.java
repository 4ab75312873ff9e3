/*
 * Empties the image cache's memory cache and bitmap pool on the main thread, then starts a
 * background task on the RxJava IO scheduler, when the dialog button this callback is attached to
 * is pressed. Both switch branches run the same steps, so the value of kind does not change what
 * happens.
 */
package app.settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.util.Util;
import com.ruralrobo.powermusic.BMPApplication;

import io.reactivex.Completable;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import image.GlideSingleton;

public final class LibraryRefreshAction implements MaterialDialog.SingleButtonCallback {
    public final int kind;
    public final SettingsPresenter owner;

    public LibraryRefreshAction(SettingsPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(MaterialDialog dialog) {
        switch (kind) {
            case 0: {
                // Calling getClass() on owner only checks it for null; a null owner throws
                // NullPointerException before any cache work starts.
                this.owner.getClass();
                GlideSingleton cache = GlideSingleton.get(BMPApplication.getInstance());
                // A null from GlideSingleton.get fails here, before Util.assertMainThread() or either cache
                // reset runs.
                cache.getClass();
                // Glide's Util.assertMainThread throws unless called on the main thread, so this
                // callback must be invoked from the UI thread, as dialog clicks are.
                Util.assertMainThread();
                cache.memoryCache.trimToSize(0);
                cache.bitmapPool.clearMemory();
                SettingsFunction task = new SettingsFunction(19);
                // The task runs on an IO thread and the call returns at once; nothing here waits
                // for or reports its completion.
                Completable.fromAction(task).subscribeOn(Schedulers.io()).subscribe(new EmptyCompletableObserver());
                return;
            }
            default: {
                this.owner.getClass();
                GlideSingleton cache = GlideSingleton.get(BMPApplication.getInstance());
                cache.getClass();
                Util.assertMainThread();
                cache.memoryCache.trimToSize(0);
                cache.bitmapPool.clearMemory();
                SettingsFunction task = new SettingsFunction(19);
                Completable.fromAction(task).subscribeOn(Schedulers.io()).subscribe(new EmptyCompletableObserver());
                return;
            }
        }
    }
}

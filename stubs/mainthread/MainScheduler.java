// Stand-in for RxAndroid's main-thread scheduler: runs work on the main looper.
package mainthread;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class MainScheduler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Scheduler MAIN = Schedulers.from(handler::post);

    public static Scheduler get() {
        return MAIN;
    }
}

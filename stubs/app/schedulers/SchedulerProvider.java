// Stand-in for a renamed RxJava 2 scheduler provider: background work on the io pool.
package app.schedulers;

import app.reactive.TaskScheduler;

import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {
    public static TaskScheduler get() {
        return new TaskScheduler(Schedulers.io());
    }
}

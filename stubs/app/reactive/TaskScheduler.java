// Stand-in for a renamed RxJava 2 Scheduler holder.
package app.reactive;

import io.reactivex.Scheduler;

public final class TaskScheduler {
    public final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}

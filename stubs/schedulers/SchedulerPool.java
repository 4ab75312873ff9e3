// Stand-in for RxJava 2's Schedulers under a renamed name.
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerPool {
    public static final Scheduler BACKGROUND = Schedulers.io();
}

// Stand-in for RxJava 2's io scheduler under a renamed name.
package n4;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class e_2 {
    public static final Scheduler b = Schedulers.io();
}

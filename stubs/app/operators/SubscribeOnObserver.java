// Stand-in for RxJava 2's subscribeOn observer: an observer and the scheduler to subscribe on.
package app.operators;

import app.observers.CallbackObserver;
import app.reactive.TaskScheduler;

public final class SubscribeOnObserver {
    public final CallbackObserver observer;
    public final TaskScheduler scheduler;

    public SubscribeOnObserver(CallbackObserver observer, TaskScheduler scheduler) {
        this.observer = observer;
        this.scheduler = scheduler;
    }
}

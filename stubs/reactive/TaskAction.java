// Stand-in for RxJava 2's Action under a renamed name.
package reactive;

public interface TaskAction extends io.reactivex.functions.Action, Runnable {
    /**
     * Unlike RxJava 2's Action, run here declares no checked exception.
     */
    @Override void run();
}

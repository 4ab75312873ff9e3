/*
 * Wraps a Runnable so it can be posted; run only calls the wrapped task, which must not be null.
 */
package app.task;

// Runs its task when posted to a handler.
public final class TaskRunner implements Runnable {
    public final Runnable task;
    public final int kind;

    public TaskRunner(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}

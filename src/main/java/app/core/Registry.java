/*
 * One shared instance holds a single Runnable. execute runs it when it is set and does nothing
 * while it is null.
 */
package app.core;

// Holds the task that is current for the app and runs it on request.
public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public Runnable task;

    public Registry current() {
        return this;
    }

    public void execute() {
        if (task != null) task.run();
    }
}

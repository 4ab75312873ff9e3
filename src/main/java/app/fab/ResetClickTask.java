/*
 * Sets the static FabClickListener.clickEnabled flag, shared by every FAB listener, back to true
 * when run.
 */
package app.fab;

// Allows the next FAB click.
public final class ResetClickTask implements Runnable {
    @Override public void run() {
        FabClickListener.clickEnabled = true;
    }
}

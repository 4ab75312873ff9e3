/*
 * A Runnable under its own name, with run redeclared and nothing added.
 */
package app.callbacks;

public interface Callback extends Runnable {
    @Override void run();
}

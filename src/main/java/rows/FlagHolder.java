/*
 * Holds one enabled flag that starts true until something clears it.
 */
package rows;

public class FlagHolder {
    public boolean enabled = true;
}

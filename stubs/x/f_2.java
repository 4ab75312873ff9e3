// Stand-in for androidx ContextCompat under a renamed name: its lock object.
package x;

public final class f_2 {
    public static final Object a = new Object();
}

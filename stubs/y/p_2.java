// Stand-in for androidx ResourcesCompat under a renamed name: its per-thread TypedValue slot.
package y;

public final class p_2 {
    public static final ThreadLocal a = new ThreadLocal();
}

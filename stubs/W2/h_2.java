// Stand-in for Glide's renamed Util.assertMainThread.
package W2;

import com.bumptech.glide.util.Util;

public final class h_2 {
    // Throws unless called on the main thread.
    public static void a() {
        Util.assertMainThread();
    }
}

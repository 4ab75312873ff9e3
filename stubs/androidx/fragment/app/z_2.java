// Stand-in for a renamed androidx API-level check: the PendingIntent helpers are needed from API 23.
package androidx.fragment.app;

import android.os.Build;

public final class z_2 {
    public static boolean k() {
        return Build.VERSION.SDK_INT >= 23;
    }
}

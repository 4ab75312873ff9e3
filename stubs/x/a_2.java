// Stand-in for a renamed androidx ContextCompat helper that starts an activity.
package x;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class a_2 {
    public static void b(Object context, Intent intent, Bundle options) {
        ((Context) context).startActivity(intent, options);
    }
}

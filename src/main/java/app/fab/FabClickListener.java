/*
 * Debounces button clicks through a static flag shared by every instance. The first click clears
 * the flag, posts the shared reset task to the main looper, then forwards to the target's
 * onFabClicked. A subclass must also be a FloatingButtonListener, or the cast in onClick fails.
 */
package app.fab;

import app.ui.FloatingButtonListener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class FabClickListener implements View.OnClickListener {
    public static boolean clickEnabled = true;
    public static final ResetClickTask resetTask = new ResetClickTask();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Further clicks are ignored until resetTask has run on the main thread.
    @Override public final void onClick(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            mainHandler.post(resetTask);
            ((FloatingButtonListener) this).target.onFabClicked();
        }
    }
}

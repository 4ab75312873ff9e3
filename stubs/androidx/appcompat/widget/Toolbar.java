// Stand-in for androidx.appcompat's Toolbar: its item click listener.
package androidx.appcompat.widget;

import android.view.MenuItem;

public final class Toolbar {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}

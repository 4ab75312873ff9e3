// Stand-in for androidx.appcompat's PopupMenu: its item click listener.
package androidx.appcompat.widget;

import android.view.MenuItem;

public final class PopupMenu {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}

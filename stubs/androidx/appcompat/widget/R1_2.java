// Stand-in for androidx.appcompat's PopupMenu.OnMenuItemClickListener (renamed).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface R1_2 {
    boolean onMenuItemClick(MenuItem item);
}

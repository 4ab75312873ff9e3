// Stand-in for androidx.appcompat's Toolbar.OnMenuItemClickListener (renamed).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface d1_2 {
    boolean onMenuItemClick(MenuItem item);
}

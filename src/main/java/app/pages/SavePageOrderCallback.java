/*
 * On the positive button, writes every page's position and enabled flag in the adapter's current
 * order.
 */
package app.pages;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

// The positive button of the page-order dialog: saves the pages in the adapter's order.
public final class SavePageOrderCallback implements MaterialDialog.SingleButtonCallback {
    public final SharedPreferences prefs;
    public final PageOrderAdapter adapter;
    public final FragmentActivity activity;

    public SavePageOrderCallback(SharedPreferences prefs, PageOrderAdapter adapter, FragmentActivity activity) {
        this.prefs = prefs;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog) {
        SharedPreferences.Editor editor = prefs.edit();
        // Position i becomes the page's saved order, so getPages sorts the pages back into this
        // order.
        for (int i = 0; i < adapter.items.size(); i++) adapter.items.get(i).page.save(editor, i);
        // apply writes in the background, so the call returns before the values reach disk.
        editor.apply();
    }
}

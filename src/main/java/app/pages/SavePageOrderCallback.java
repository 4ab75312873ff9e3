package app.pages;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import K0.j_2;
import K0.k_2;

// The positive button of the page-order dialog: saves the pages in the adapter's order.
public final class SavePageOrderCallback implements j_2 {
    public final SharedPreferences prefs;
    public final PageOrderAdapter adapter;
    public final FragmentActivity activity;

    public SavePageOrderCallback(SharedPreferences prefs, PageOrderAdapter adapter, FragmentActivity activity) {
        this.prefs = prefs;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void l(k_2 dialog) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < adapter.items.size(); i++) adapter.items.get(i).page.save(editor, i);
        editor.apply();
    }
}

package h3;

import android.content.SharedPreferences;

import com.ruralrobo.powermusic.R;

import java.util.ArrayList;
import java.util.List;

// A page of the library: its type, saved place and whether it is shown.
public final class h_2 {
    public static final int[] TITLES = {R.string.page_artists, R.string.page_albums, R.string.page_songs, R.string.page_folders};
    public final int type;
    public final int order;
    public boolean enabled;

    public h_2(int type, SharedPreferences prefs) {
        this.type = type;
        order = prefs.getInt("page_order_" + type, type);
        enabled = prefs.getBoolean("page_enabled_" + type, true);
    }

    // Every page, in its saved order.
    public static List a(SharedPreferences prefs) {
        List<h_2> pages = new ArrayList<>();
        for (int type = 0; type < TITLES.length; type++) pages.add(new h_2(type, prefs));
        pages.sort((x, y) -> x.order - y.order);
        return pages;
    }

    public int b() {
        return TITLES[type];
    }

    public void save(SharedPreferences.Editor editor, int order) {
        editor.putInt("page_order_" + type, order).putBoolean("page_enabled_" + type, enabled);
    }
}

/*
 * Each page type reads its position and its shown flag from SharedPreferences. getPages builds
 * every type and sorts them by saved position, and save writes them back under the same keys.
 */
package app.pages;

import android.content.SharedPreferences;

import com.ruralrobo.powermusic.R;

import java.util.ArrayList;
import java.util.List;

// A page of the library: its type, saved place and whether it is shown.
public final class LibraryPage {
    public static final int[] TITLES = {R.string.page_artists, R.string.page_albums, R.string.page_songs, R.string.page_folders};
    public final int type;
    public final int order;
    public boolean enabled;

    public LibraryPage(int type, SharedPreferences prefs) {
        this.type = type;
        // A page with nothing saved uses its type as its position, so fresh settings list artists,
        // albums, songs, then folders.
        order = prefs.getInt("page_order_" + type, type);
        enabled = prefs.getBoolean("page_enabled_" + type, true);
    }

    // Every page, in its saved order.
    public static List getPages(SharedPreferences prefs) {
        List<LibraryPage> pages = new ArrayList<>();
        for (int type = 0; type < TITLES.length; type++) pages.add(new LibraryPage(type, prefs));
        // List.sort is stable, so pages with equal saved order keep their type order.
        pages.sort((x, y) -> x.order - y.order);
        return pages;
    }

    public int getTitle() {
        return TITLES[type];
    }

    public void save(SharedPreferences.Editor editor, int order) {
        // order is the new position the caller passes, not the field; SavePageOrderCallback passes
        // 0, 1, 2, 3 in list order.
        editor.putInt("page_order_" + type, order).putBoolean("page_enabled_" + type, enabled);
    }
}

/*
 * Exposes a lazily created single store over the app's default SharedPreferences, plus static
 * helpers that sort a song list in place. Setters write through edit().apply(), which updates
 * memory at once and writes to disk asynchronously. Each sort helper applies one or more
 * Collections.sort passes. Collections.sort is stable, so the last comparator applied becomes the
 * primary key and earlier passes only order ties.
 */
package app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ruralrobo.powermusic.BMPApplication;

import sorting.OrderComparator;

import java.util.Collections;
import java.util.List;

public final class PreferenceStore {
    public static PreferenceStore instance;

    public SharedPreferences prefs;

    public static PreferenceStore getInstance() {
        // The first call reads preferences from the application context; later calls return that
        // same instance.
        if (instance == null) {
            PreferenceStore store = new PreferenceStore();
            store.prefs = PreferenceManager.getDefaultSharedPreferences(BMPApplication.getAppContext());
            instance = store;
        }
        return instance;
    }

    /**
     * Positions outside 0–3 leave the list untouched. In case 1 the list is sorted by comparator
     * 27 and then 28, so 28 decides the order and 27 breaks ties.
     */
    public static void sortByPrimaryOrder(int position, List mutableSongList) {
        switch (position) {
            case 0:
                Collections.sort(mutableSongList, new OrderComparator(26));
                break;
            case 1:
                Collections.sort(mutableSongList, new OrderComparator(27));
                Collections.sort(mutableSongList, new OrderComparator(28));
                break;
            case 2:
                Collections.sort(mutableSongList, new OrderComparator(29));
                break;
            case 3:
                Collections.sort(mutableSongList, new FieldComparator(0));
                break;
        }
    }

    /**
     * Positions outside 0–8 leave the list untouched. In multi-pass cases the last comparator is
     * the primary key: in case 5, comparator 23 decides the order, and 22, 21 and 20 break ties in
     * turn.
     */
    public static void sortByExtendedOrder(int position, List mutableSongList) {
        switch (position) {
            case 0:
                Collections.sort(mutableSongList, new FieldComparator(1));
                break;
            case 1:
                Collections.sort(mutableSongList, new FieldComparator(12));
                break;
            case 2:
                Collections.sort(mutableSongList, new FieldComparator(16));
                Collections.sort(mutableSongList, new FieldComparator(17));
                break;
            case 3:
                Collections.sort(mutableSongList, new FieldComparator(18));
                break;
            case 4:
                Collections.sort(mutableSongList, new FieldComparator(19));
                break;
            case 5:
                Collections.sort(mutableSongList, new FieldComparator(20));
                Collections.sort(mutableSongList, new FieldComparator(21));
                Collections.sort(mutableSongList, new FieldComparator(22));
                Collections.sort(mutableSongList, new FieldComparator(23));
                break;
            case 6:
                Collections.sort(mutableSongList, new FieldComparator(2));
                Collections.sort(mutableSongList, new FieldComparator(3));
                Collections.sort(mutableSongList, new FieldComparator(4));
                Collections.sort(mutableSongList, new FieldComparator(5));
                break;
            case 7:
                Collections.sort(mutableSongList, new FieldComparator(6));
                Collections.sort(mutableSongList, new FieldComparator(7));
                Collections.sort(mutableSongList, new FieldComparator(8));
                Collections.sort(mutableSongList, new FieldComparator(9));
                break;
            case 8:
                Collections.sort(mutableSongList, new FieldComparator(10));
                Collections.sort(mutableSongList, new FieldComparator(11));
                Collections.sort(mutableSongList, new FieldComparator(13));
                Collections.sort(mutableSongList, new FieldComparator(14));
                Collections.sort(mutableSongList, new FieldComparator(15));
        }
    }

    public final void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public final void setSongsSortOrder(int sortOrder) {
        // Song sort order is kept under a single fixed key.
        setInt("key_songs_sort_order_0", sortOrder);
    }

    public final void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}

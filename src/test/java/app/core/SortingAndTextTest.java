/*
 * Checks PreferenceStore's song sorting and its stored order, StringUtils's similarity, title
 * normalising and duration text, TypefaceCache reuse and FloatingButtonListener's click guard.
 * PreferenceStore is reset through its static instance so the write lands in a fresh store.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.ui.FloatingButtonListener;
import model.Song;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SortingAndTextTest {
    static Song song(String name, String artist, String album, int track) {
        Song s = new Song(name, artist, album, 0, null);
        s.track = track;
        return s;
    }

    static String names(List<Song> songs) {
        StringBuilder b = new StringBuilder();
        for (Song s : songs) b.append(s.name);
        return b.toString();
    }

    @Test public void sortsAndStoresOrder() {
        // Artist then title; the article of "The Who" is ignored.
        List<Song> songs = new ArrayList<>(Arrays.asList(song("b", "The Who", "", 0), song("z", "Queen", "", 0), song("a", "the who", "", 0)));
        PreferenceStore.sortByPrimaryOrder(1, songs);
        // Queen sorts first; both Who songs share an artist once case and the leading article are
        // ignored, so title a precedes b.
        assertEquals("zab", names(songs));
        // Album then track.
        songs = new ArrayList<>(Arrays.asList(song("x", "", "B", 2), song("y", "", "B", 1), song("z", "", "A", 3)));
        PreferenceStore.sortByExtendedOrder(2, songs);
        // Album A comes first, then album B in track order 1, 2.
        assertEquals("zyx", names(songs));

        PreferenceStore.instance = null;
        PreferenceStore.getInstance().setSongsSortOrder(3);
        Context app = RuntimeEnvironment.getApplication();
        // The order is stored as an int in the default SharedPreferences under
        // key_songs_sort_order_0.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("key_songs_sort_order_0", -1));
    }

    @Test public void text() {
        // Compared with delta 0, so results are rounded to two places; case is ignored.
        assertEquals(0.96, StringUtils.similarity("MARTHA", "marhta"), 0);
        assertEquals(0.81, StringUtils.similarity("DIXON", "dicksonx"), 0);
        assertEquals(0.0, StringUtils.similarity("abc", "xyz"), 0);
        assertEquals("beatles", StringUtils.normalizeTitle("Beatles, The"));
        // Brackets and apostrophes are dropped and the text lowercased; a trailing comma-article
        // goes, as in Beatles, The.
        assertEquals("whats the story", StringUtils.normalizeTitle("(What's the Story)"));
        // Only a whole leading article counts, so Another keeps its An.
        assertEquals("another day", StringUtils.normalizeTitle("Another Day"));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("0:59", StringUtils.formatDuration(app, 59));
        assertEquals("1:02:05", StringUtils.formatDuration(app, 3725));
        // Input is in seconds: under an hour gives m:ss, longer gives h:mm:ss, and a negative
        // value gets a leading dash and space.
        assertEquals("- 1:15", StringUtils.formatDuration(app, -75));
    }

    @Test public void typefacesAndFabClicks() {
        TypefaceCache cache = TypefaceCache.getInstance();
        // The same name returns the identical Typeface object.
        assertSame(cache.getTypeface("sans-serif-light"), cache.getTypeface("sans-serif-light"));

        int[] clicks = {0};
        FloatingButtonListener fab = new FloatingButtonListener(() -> clicks[0]++);
        fab.onClick(null);
        fab.onClick(null);
        // The second click comes before the main looper runs, so it is ignored.
        assertEquals(1, clicks[0]);
        shadowOf(Looper.getMainLooper()).idle();
        fab.onClick(null);
        // Once the looper has idled, clicks are accepted again.
        assertEquals(2, clicks[0]);
    }
}

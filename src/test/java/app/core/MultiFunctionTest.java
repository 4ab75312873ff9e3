/*
 * Exercises MultiFunction, whose int kind selects the behaviour of each method and whose overloads
 * differ by argument count. One test writes folder exclusions through the shared AppDatabase and
 * checks that a batch commits or rolls back as a whole. The others cover the exclusion combiner,
 * item and file predicates, joining, shuffling, flattening, path lookup, flag clearing and error
 * logging.
 */
package app.core;

import static org.junit.Assert.*;

import android.database.Cursor;

import app.database.AppDatabase;

import model.Song;
import rows.CheckableItem;
import rows.FlagHolder;
import storage.TransactionDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MultiFunctionTest {
    static Song song(String name, String artist, String path) {
        return new Song(name, artist, "Album", 100, path);
    }

    static int rows(TransactionDatabase db) {
        // Counts the folder exclusions, which are type 0.
        try (Cursor c = db.openHelper.getReadableDatabase().rawQuery("SELECT name FROM exclusions WHERE type = ?", new String[]{"0"})) {
            return c.getCount();
        }
    }

    @Test
    public void mode14WritesOneRowPerFolderInOneTransaction() {
        // Clearing the singleton makes getInstance build a fresh database for this test.
        AppDatabase.instance = null;
        TransactionDatabase db = AppDatabase.getInstance().getDatabase();
        new MultiFunction(14).accept(Arrays.asList(song("a", "x", "/music/rock/a.mp3"), song("b", "y", "/music/jazz/b.mp3"), song("e", "y", "/music/rock/e.mp3")));
        // Three songs in two folders give two rows, so the repeated /music/rock is stored once.
        assertEquals(2, rows(db));
        assertNull(db.currentTransaction.get());
        // After the commit, neither the wrapper nor SQLite still holds a transaction.
        assertFalse(db.openHelper.getWritableDatabase().inTransaction());
        try {
            // The second song has no folder, so its insert throws and the whole batch rolls back.
            new MultiFunction(14).accept(Arrays.asList(song("c", "z", "/music/pop/c.mp3"), song("d", "z", "nofolder")));
            fail();
        } catch (RuntimeException expected) {
        }
        // The count is still 2, so the /music/pop row written before the failing insert did not
        // stay.
        assertEquals(2, rows(db));
        assertNull(db.currentTransaction.get());
    }

    @Test
    public void exclusionCombinerDropsFoldersThenArtists() {
        Song a = song("a", "x", "/music/rock/a.mp3"), b = song("b", "y", "/music/jazz/b.mp3"), c = song("c", "z", "/music/rockabilly/c.mp3");
        List songs = Arrays.asList(a, b, c);
        MultiFunction f = new MultiFunction(0);
        // The last list holds folders; rockabilly survives the /music/rock entry because of the
        // slash rule.
        assertEquals(Arrays.asList(b, c), f.apply(songs, Collections.emptyList(), Collections.singletonList("/music/rock")));
        // The middle list holds artists: dropping y removes b.
        assertEquals(Arrays.asList(a, c), f.apply(songs, Collections.singletonList("y"), Collections.emptyList()));
        assertEquals(Collections.singletonList(c), f.apply(songs, Collections.singletonList("y"), Collections.singletonList("/music/rock")));
        // With nothing excluded, the same list object comes back rather than a copy.
        assertSame(songs, f.apply(songs, Collections.emptyList(), Collections.emptyList()));
    }

    @Test
    public void testsOfItemsAndFiles() throws Exception {
        CheckableItem checked = new CheckableItem(), unchecked = new CheckableItem();
        checked.checked = true;
        assertTrue(new MultiFunction(0).test(checked));
        // Kind 0 passes a row only when it is checked.
        assertFalse(new MultiFunction(0).test(unchecked));
        assertTrue(new MultiFunction(1).test(unchecked));
        // Kind 1 passes any CheckableItem, checked or not, and rejects other rows.
        assertFalse(new MultiFunction(1).test(new listing.ListItem() { }));
        File small = File.createTempFile("small", ".bin"), big = File.createTempFile("big", ".bin");
        java.nio.file.Files.write(big.toPath(), new byte[2048]);
        // An empty file fails and the 2048-byte one passes, so kind 2 keeps files above some size
        // within that range.
        assertFalse(new MultiFunction(2).test(small));
        assertTrue(new MultiFunction(2).test(big));
        big.delete();
        // Once deleted, the file fails.
        assertFalse(new MultiFunction(2).test(big));
    }

    @Test
    public void applyJoinsShufflesAndFlattens() {
        List<Integer> one = Arrays.asList(1, 2), two = Arrays.asList(3);
        assertEquals(Arrays.asList(1, 2, 3), new MultiFunction(17).apply(one, two));
        // Joining builds a new list and leaves the inputs unchanged.
        assertEquals(Arrays.asList(1, 2), one);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 50; i++) list.add(i);
        List<Integer> sorted = new ArrayList<>(list);
        Object shuffled = new MultiFunction(24).apply(list);
        // Kind 24 shuffles in place and returns the same list; with 50 items, an unchanged order
        // is vanishingly unlikely.
        assertSame(list, shuffled);
        assertNotEquals(sorted, list);
        assertEquals(new HashSet<>(sorted), new HashSet<>(list));
        Map.Entry entry = new AbstractMap.SimpleEntry<>("k", Arrays.asList("p", "q"));
        // Kind 0 on a map entry streams the entry's value list.
        assertEquals(Arrays.asList("p", "q"), ((stream.ItemStream) new MultiFunction(0).apply(entry)).toList());
        // Kind 23 maps a song to its file path.
        assertEquals("/x.mp3", new MultiFunction(23).apply(song("a", "x", "/x.mp3")));
    }

    @Test
    public void acceptDisablesFlagsAndReportsErrors() {
        FlagHolder flag = new FlagHolder();
        new MultiFunction(4).accept(flag);
        assertFalse(flag.enabled);
        ShadowLog.clear();
        new MultiFunction(3).accept(new IllegalStateException());
        // Kind 3 writes exactly one log line under the PowerMusic tag.
        assertEquals(1, ShadowLog.getLogsForTag("PowerMusic").size());
    }
}

/*
 * Clicks CallbackDispatcher's album, artist and song-source menus and checks the outcome on a real
 * MusicService. click seeds the queue with [c, d] and c playing, runs the menu item, then idles
 * the looper until a queue command, toast, fragment or dialog appears. Fragments shown through the
 * callback are collected in shown, so delete dialogs can be inspected and then confirmed in a host
 * activity.
 */
package app.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.ruralrobo.powermusic.R.id.*;

import android.app.*;
import android.os.*;
import androidx.fragment.app.FragmentActivity;
import app.callbacks.FragmentCallback;
import app.dialogs.DeleteDialog;
import app.library.*;
import app.reactive.SongSource;
import app.widget.CallbackDispatcher;
import com.ruralrobo.powermusic.R;
import com.ruralrobo.powermusic.playback.MusicService;
import io.reactivex.Observable;
import model.Song;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;
import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * A created service, so tests can read and seed its queue fields directly.
     */
    MusicService service = Robolectric.buildService(MusicService.class).create().get();
    List<Object> shown = new ArrayList<>();
    int[] ran = {0};
    /**
     * Durations in seconds: a and b total 185, shown as 3:05, and a alone is 1:40.
     */
    Song a = song("a", 100), b = song("b", 85), c = song("c", 1), d = song("d", 1);

    Song song(String name, long seconds) {
        return new Song(name, "X", "A", seconds, new File(app.getCacheDir(), name).getPath());
    }

    @Before public void files() throws Exception {
        // Only a and b have files; the delete test recreates them after each dialog.
        for (Song s : List.of(a, b)) new File(s.content).createNewFile();
    }

    // Clicks with c playing in [c, d]; waits for the queue command, toast, fragment or dialog.
    boolean click(int kind, Object item, int id) {
        service.queue.clear();
        service.queue.addAll(List.of(c, d));
        service.currentSong = c;
        int toasts = ShadowToast.shownToastCount(), fragments = shown.size();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Runnable action = () -> ran[0]++;
        FragmentCallback callback = shown::add;
        // Source menus, kind 4, take the item first, while the other kinds take the context first.
        boolean handled = (kind == 4 ? new CallbackDispatcher(item, app, action, callback, 4) : new CallbackDispatcher(app, item, action, callback, kind)).onMenuItemClick(new RoboMenuItem(id));
        // Waits up to ten seconds, 1e10 ns, and only for handled clicks; the first started-service
        // intent is handed to the service by hand, since Robolectric records startService without
        // running it.
        for (long end = System.nanoTime() + (long) 1e10; handled && System.nanoTime() < end && ShadowToast.shownToastCount() == toasts && shown.size() == fragments && ShadowDialog.getLatestDialog() == dialog; ) {
            ShadowLooper.idleMainLooper();
            var intent = shadowOf(app).getNextStartedService();
            if (intent != null) { service.onStartCommand(intent, 0, 0); break; }
        }
        return handled;
    }

    void assertQueue(int kind, Object item, int id, Song... queue) {
        assertTrue(click(kind, item, id));
        assertEquals(List.of(queue), service.queue);
    }

    List<Object> deleteArgs(int kind, Object item) {
        click(kind, item, action_delete_from_device);
        // The dialog is the last fragment shown, and its arguments carry the delete type, message
        // and items.
        Bundle args = ((DeleteDialog) shown.get(shown.size() - 1)).arguments;
        return List.of(args.getInt("type"), args.getInt("delete_message_id"), args.getSerializable("artists"));
    }

    String info(int kind, Object item) {
        click(kind, item, action_info);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        return dialog.getTitle() + ": " + dialog.getMessage();
    }

    @Test public void albumAndArtistMenus() {
        Album album = new Album("A", List.of(a, b));
        Artist artist = new Artist("X", List.of(a));
        // Adding to now playing appends after the current queue.
        assertQueue(0, album, action_add_to_now_playing, c, d, a, b);
        assertQueue(5, artist, action_add_to_now_playing, c, d, a);
        // The action runs after both additions.
        assertEquals(2, ran[0]);
        // Play-next inserts after the current song c.
        assertQueue(0, album, action_add_to_play_next, c, a, b, d);
        assertQueue(5, artist, action_add_to_play_next, c, a, d);
        assertQueue(0, album, action_play_all, a, b);
        assertQueue(5, artist, action_play_all, a);
        // Play all replaces the queue and makes the first song current.
        assertEquals(a, service.currentSong);
        // This action also replaces the queue and toasts the song count.
        assertQueue(0, album, action_play_next, a, b);
        assertEquals("Playing 2 songs", ShadowToast.getTextOfLatestToast());
        assertQueue(5, artist, action_play_next, a);
        assertEquals("Playing 1 song", ShadowToast.getTextOfLatestToast());
        // An empty artist leaves the queue alone and toasts instead.
        assertQueue(5, new Artist("Z", List.of()), action_play_next, c, d);
        assertEquals("No songs to play", ShadowToast.getTextOfLatestToast());
        assertTrue(click(0, album, action_play_shuffled));
        assertEquals(Set.of(a, b), new HashSet<>(service.queue));
        // Delete types are 0 for an album, 1 for an artist and 2 for songs.
        assertEquals(List.of(0, R.string.delete_album, List.of(album)), deleteArgs(0, album));
        assertEquals(List.of(1, R.string.delete_artist, List.of(artist)), deleteArgs(5, artist));
        assertEquals("A: 2 songs, 3:05", info(0, album));
        assertEquals("X: 1 song, 1:40", info(5, artist));
        // Ids a menu does not handle return false, so nothing waits.
        assertFalse(click(0, album, widget_media_buttons_next));
        assertFalse(click(5, artist, action_play_shuffled));
    }

    @Test public void songSourceMenu() {
        // A source emitting one list of a and b.
        SongSource source = new SongSource(Observable.just(List.of(a, b)));
        assertQueue(4, source, action_add_to_now_playing, c, d, a, b);
        assertQueue(4, source, action_add_to_play_next, c, a, b, d);
        assertQueue(4, source, action_play_all, a, b);
        assertEquals(2, ran[0]);
        assertEquals(List.of(2, R.string.delete_songs, List.of(a, b)), deleteArgs(4, source));
        // Sources have no info action.
        assertFalse(click(4, source, action_info));
    }

    @Test public void confirmingDeleteRemovesTheFiles() throws Exception {
        // Hosts the collected delete dialogs so each can be shown and confirmed.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        click(0, new Album("A", List.of(a)), action_delete_from_device);
        click(5, new Artist("X", List.of(b)), action_delete_from_device);
        click(4, new SongSource(Observable.just(List.of(a, b))), action_delete_from_device);
        List<String> left = new ArrayList<>();
        for (Object fragment : shown) {
            // Each dialog's positive button is pressed and the looper idled before the files are
            // checked, then files() restores both.
            activity.show((DeleteDialog) fragment);
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            left.add(new File(a.content).exists() + " " + new File(b.content).exists());
            files();
        }
        // The album deletes a, the artist b and the song source both.
        assertEquals(List.of("false true", "true false", "false false"), left);
    }
}

/*
 * Checks the home-screen widgets against a real MusicService under Robolectric's shadow
 * AppWidgetManager. setUp builds the service and opens a two-song queue. create adds a widget of a
 * provider class and records its id, and command hands an intent straight to onStartCommand. Both
 * then call settle, which idles the main looper and polls until every recorded widget shows album
 * art, so each check reads the finished views. widget, text, description and art read the views
 * last pushed for an id.
 */
package app.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruralrobo.powermusic.R;
import com.ruralrobo.powermusic.playback.MusicService;
import com.ruralrobo.powermusic.ui.activities.MainActivity;
import com.ruralrobo.powermusic.ui.widgets.*;

import model.Song;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    Application app;
    MusicService service;
    AppWidgetManager manager;
    /**
     * intro is first in the queue, so a new widget shows it; outro is what next moves to.
     */
    Song intro = new Song("Intro", "The Band", "First", 200, "/music/intro.mp3");
    Song outro = new Song("Outro", "Other Band", "Second", 300, "/music/outro.mp3");

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        // Each push then shows exactly its RemoteViews, so a view without art means a chain still runs.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);
        service = Robolectric.buildService(MusicService.class).create().get();
        // The queue goes in as an ArrayList extra named songs, handled at once by command.
        command(new Intent(MusicService.OPEN).putExtra("songs", new ArrayList<>(Arrays.asList(intro, outro))));
    }

    /**
     * Every widget made in this test. settle waits on all of them, so one that never gets art
     * makes every later create or command fail.
     */
    final List<Integer> ids = new ArrayList<>();

    int create(Class provider) throws InterruptedException {
        int id = shadowOf(manager).createWidget(provider, R.layout.widget);
        ids.add(id);
        settle();
        return id;
    }

    void command(Intent intent) throws InterruptedException {
        // Called on the service object itself, not through startService, so the intent is handled
        // at once on the test thread.
        service.onStartCommand(intent, 0, 0);
        settle();
    }

    // Waits until every widget's art chain has ended with its last push, which carries the art,
    // so that no earlier chain pushes its older views over a later update.
    void settle() throws InterruptedException {
        // Up to 500 rounds 20 ms apart, about ten seconds. Each round first runs whatever the
        // chains posted to the main looper.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean done = true;
            for (int id : ids)
                done &= ((ImageView) widget(id).findViewById(R.id.widget_album_art)).getDrawable() != null;
            if (done) return;
            Thread.sleep(20);
        }
        fail("an art chain did not end");
    }

    View widget(int id) {
        // With views recreated on each update, this is the view built from the latest RemoteViews
        // pushed for the id.
        return shadowOf(manager).getViewFor(id);
    }

    String text(int id, int viewId) {
        return ((TextView) widget(id).findViewById(viewId)).getText().toString();
    }

    CharSequence description(int id, int viewId) {
        return widget(id).findViewById(viewId).getContentDescription();
    }

    ImageView art(int id, int resId) {
        ImageView art = widget(id).findViewById(R.id.widget_album_art);
        // The art must come from resId; the art test passes -1 where it expects a bitmap rather
        // than a resource.
        assertEquals(resId, shadowOf(art.getDrawable()).getCreatedFromResId());
        return art;
    }

    @Test
    public void eachWidgetShowsTheSongAndBindsItsButtons() throws Exception {
        for (Class provider : Arrays.asList(WidgetProviderMedium.class, WidgetProviderLarge.class, WidgetProviderExtraLarge.class)) {
            int id = create(provider);
            assertEquals("Intro", text(id, R.id.widget_title));
            assertEquals("The Band", text(id, R.id.widget_artist));
            // Playback is running after the open, so the button's description offers Pause.
            assertEquals("Pause", description(id, R.id.widget_media_buttons_play_pause));
            widget(id).findViewById(R.id.widget_media_buttons_next).performClick();
            // The click's PendingIntent is recorded as a started service but not run, so the test
            // reads its action and sends it to the service itself.
            Intent next = shadowOf(app).getNextStartedService();
            assertEquals(MusicService.COMMAND + ".next", next.getAction());
            command(next);
            assertEquals("Outro", text(id, R.id.widget_title));
            // Going back to Intro makes the next provider in the loop start on the same song.
            command(new Intent(MusicService.COMMAND + ".prev"));
            // A click anywhere on the widget opens the main activity.
            widget(id).findViewById(R.id.widget_root).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void commandsChangeTheButtons() throws Exception {
        int id = create(WidgetProviderMedium.class);
        // The repeat description cycles with a period of three: repeat, then repeat_all, then
        // repeat_off, then back to repeat.
        assertEquals(app.getString(R.string.accessibility_repeat), description(id, R.id.widget_media_buttons_repeat));
        command(new Intent(MusicService.COMMAND + ".repeat"));
        assertEquals(app.getString(R.string.accessibility_repeat_all), description(id, R.id.widget_media_buttons_repeat));
        command(new Intent(MusicService.COMMAND + ".repeat"));
        assertEquals(app.getString(R.string.accessibility_repeat_off), description(id, R.id.widget_media_buttons_repeat));
        command(new Intent(MusicService.COMMAND + ".repeat"));
        assertEquals(app.getString(R.string.accessibility_repeat), description(id, R.id.widget_media_buttons_repeat));
        assertEquals(app.getString(R.string.accessibility_shuffle), description(id, R.id.widget_media_buttons_shuffle));
        command(new Intent(MusicService.COMMAND + ".shuffle"));
        assertEquals(app.getString(R.string.accessibility_shuffle_all), description(id, R.id.widget_media_buttons_shuffle));
        // Pausing turns the play/pause button's description to Play.
        command(new Intent(MusicService.COMMAND + ".togglepause"));
        assertEquals("Play", description(id, R.id.widget_media_buttons_play_pause));
        // The widget's own setting draws the untinted repeat button from a bitmap, not the resource.
        int repeat = shadowOf(((ImageView) widget(id).findViewById(R.id.widget_media_buttons_repeat)).getDrawable()).getCreatedFromResId();
        assertEquals(R.drawable.ic_repeat_white_24dp, repeat);
        // The setting is keyed by widget_medium_ plus the widget id. commit writes synchronously,
        // so the next push already reads 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("widget_medium_" + id, 1).commit();
        // Any command pushes fresh views; this one also resumes playback.
        command(new Intent(MusicService.COMMAND + ".togglepause"));
        repeat = shadowOf(((ImageView) widget(id).findViewById(R.id.widget_media_buttons_repeat)).getDrawable()).getCreatedFromResId();
        assertNotEquals(R.drawable.ic_repeat_white_24dp, repeat);
    }

    @Test
    public void artChainShowsArtworkOrThePlaceholder() throws Exception {
        // Custom artwork is looked up in a folder named by the hash code of the song's key, here
        // holding one 600×600 PNG for intro.
        File folder = new File(app.getFilesDir(), "power_music/custom_artwork/" + intro.getKey().hashCode());
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "1.artwork"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int id = create(WidgetProviderLarge.class);
        Bitmap shown = ((BitmapDrawable) art(id, -1).getDrawable()).getBitmap();
        // The art may be scaled down, but only to between 256 and 600 pixels wide.
        assertTrue(shown.getWidth() >= 256 && shown.getWidth() <= 600);
        command(new Intent(MusicService.COMMAND + ".next"));
        // outro has no custom artwork file, so its widget shows the placeholder resource.
        art(id, R.drawable.ic_placeholder_album);
    }
}

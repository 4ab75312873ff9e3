/*
 * Runs one end-to-end start. It checks the application class and builds the main activity. It
 * takes the service intent the activity started and builds MusicService from it, then opens a
 * one-song queue through MusicService.send. Finally it creates each widget provider and asserts
 * that its views mention the song. texts flattens a view tree into one line, which is both printed
 * and searched, so the checks pass on any layout that shows the title and artist somewhere.
 */
package com.ruralrobo.powermusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ruralrobo.powermusic.playback.MusicService;
import com.ruralrobo.powermusic.ui.activities.MainActivity;
import com.ruralrobo.powermusic.ui.widgets.*;

import model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

// Starts the app as its host does and prints what the screen and the three widgets show.
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startShowsSettingsAndWidgets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BMPApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), start.getComponent().getClassName());
        // Built with the very intent the activity started, so startCommand delivers that intent as
        // a system start would.
        MusicService service = Robolectric.buildService(MusicService.class, start).create().startCommand(0, 0).get();
        MusicService.send(app, MusicService.OPEN, Arrays.asList(new Song("Intro", "The Band", "First", 200, "/music/intro.mp3")));
        // send is expected to start the service with the queue. The shadow only records that
        // start, so the test takes the recorded intent and delivers it itself.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 0);
        System.out.println("Screen: " + texts(activity.getWindow().getDecorView()));
        assertFalse(texts(activity.getWindow().getDecorView()).isEmpty());
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        for (Class provider : Arrays.asList(WidgetProviderMedium.class, WidgetProviderLarge.class, WidgetProviderExtraLarge.class)) {
            int id = shadowOf(manager).createWidget(provider, R.layout.widget);
            // Runs the widget update posted to the main looper before its views are read.
            shadowOf(Looper.getMainLooper()).idle();
            String shown = texts(shadowOf(manager).getViewFor(id));
            System.out.println(provider.getSimpleName() + ": " + shown);
            assertTrue(shown.contains("Intro") && shown.contains("The Band"));
        }
    }

    /**
     * Walks depth-first. A TextView with text adds "[text] ", and any other view with a content
     * description, an empty TextView included, adds "(description) ". A view with neither adds
     * nothing, but its children are still visited, so a button described Pause adds "(Pause) ".
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('[').append(((TextView) view).getText()).append("] ");
        else if (view.getContentDescription() != null) out.append('(').append(view.getContentDescription()).append(") ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}

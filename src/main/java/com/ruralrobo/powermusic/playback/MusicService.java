/*
 * Holds the play state in a started service and keeps the three home-screen widget providers in
 * step with it. Callers reach it by intents: send wraps a song list as an extra, and
 * onStartCommand changes the queue, current song or flags. move and notifyChange then pass each
 * change to every provider as a broadcast name. Widgets asking for a refresh come back through
 * widgetReceiver, which lives from onCreate to onDestroy. The widgets read the public fields
 * directly while drawing.
 */
package com.ruralrobo.powermusic.playback;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import app.widget.MusicWidgetProvider;

import com.ruralrobo.powermusic.ui.widgets.WidgetProviderExtraLarge;
import com.ruralrobo.powermusic.ui.widgets.WidgetProviderLarge;
import com.ruralrobo.powermusic.ui.widgets.WidgetProviderMedium;

import model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the play state: the queue, the current song, the playing flag and the shuffle and repeat
 * modes. Sound output is the device's and is not part of this service.
 */
public class MusicService extends Service {
    /**
     * Both the widget refresh broadcast and, with a suffix, every start command use this name; the
     * receiver's filter matches it exactly.
     */
    public static final String COMMAND = "com.ruralrobo.powermusic.music_service_command";
    public static final String OPEN = COMMAND + ".open";
    public static final String ENQUEUE = COMMAND + ".enqueue";
    public static final String PLAY_NEXT = COMMAND + ".playnext";

    public final ArrayList<Song> queue = new ArrayList<>();
    public Song currentSong;
    public boolean isPlaying;
    /**
     * Only 0 and 1 are ever set here; the shuffle command flips between them.
     */
    public int shuffleMode;
    // 0 off, 1 repeat one, 2 repeat all.
    public int repeatMode;
    /**
     * The same three providers get every notifyChange, and widgetReceiver picks among them by
     * command.
     */
    public final MusicWidgetProvider[] widgets = {new WidgetProviderMedium(), new WidgetProviderLarge(), new WidgetProviderExtraLarge()};

    // A widget's onUpdate names its provider by command and hands over the ids to refresh.
    public final BroadcastReceiver widgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String command = intent.getStringExtra("command");
            for (MusicWidgetProvider widget : widgets) {
                // Commands are unique per provider, so at most one provider redraws, always with
                // isMetaChange true.
                if (widget.getCommand().equals(command)) {
                    widget.updateAppWidgets(MusicService.this, intent.getIntArrayExtra("appWidgetIds"), true);
                }
            }
        }
    };

    // Starts the service with a queue command for the songs.
    public static void send(Context context, String action, List songs) {
        // The list is copied into an ArrayList so the extra is Serializable, and onStartCommand
        // reads it back under the same key, songs.
        context.startService(new Intent(action).setClass(context, MusicService.class).putExtra("songs", new ArrayList<>(songs)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 33, a receiver registered at runtime for non-system broadcasts must say whether
        // it is exported; NOT_EXPORTED keeps it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(widgetReceiver, new IntentFilter(COMMAND), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(widgetReceiver, new IntentFilter(COMMAND));
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(widgetReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        // A sticky restart can deliver a null intent, which is ignored.
        if (action == null) return START_STICKY;
        // songs is null for the play-control actions, which never read it; the three queue actions
        // need the extra, and send always supplies it.
        List<Song> songs = (List<Song>) intent.getSerializableExtra("songs");
        switch (action) {
            case COMMAND + ".togglepause":
                isPlaying = !isPlaying;
                notifyChange("playstatechanged");
                break;
            case COMMAND + ".next":
                move(1);
                break;
            case COMMAND + ".prev":
                move(-1);
                break;
            case COMMAND + ".shuffle":
                // Any value other than 0 becomes 0.
                shuffleMode = shuffleMode == 0 ? 1 : 0;
                notifyChange("shufflechanged");
                break;
            case COMMAND + ".repeat":
                // Cycles 0, 1, 2, 0.
                repeatMode = (repeatMode + 1) % 3;
                notifyChange("repeatchanged");
                break;
            case OPEN:
                queue.clear();
                queue.addAll(songs);
                // With currentSong cleared, move(0) lands on index 0, so the first song of the new
                // queue becomes current.
                currentSong = null;
                isPlaying = !queue.isEmpty();
                move(0);
                notifyChange("playstatechanged");
                break;
            case ENQUEUE:
                queue.addAll(songs);
                // Only an idle queue gets a current song; otherwise enqueuing leaves playback
                // where it is.
                if (currentSong == null) move(0);
                break;
            case PLAY_NEXT:
                // Inserts right after the current song: queue [c, d] with c current gives index 1
                // and [c, a, b, d]. With no current song, indexOf is -1, so the songs go to the
                // front.
                queue.addAll(queue.indexOf(currentSong) + 1, songs);
                if (currentSong == null) move(0);
                break;
        }
        return START_STICKY;
    }

    // Steps through the queue from the current song, wrapping at either end.
    public void move(int step) {
        if (queue.isEmpty()) return;
        // A missing current song counts as index 0, so move(1) from nothing picks the second song.
        int index = Math.max(queue.indexOf(currentSong), 0) + step;
        // Adding size before the modulo wraps backwards: size 3 and index -1 give 2, the last
        // song. This holds only for steps no smaller than minus the size.
        currentSong = queue.get((index + queue.size()) % queue.size());
        notifyChange("metachanged");
    }

    public void notifyChange(String what) {
        for (MusicWidgetProvider widget : widgets) {
            // For example, metachanged reaches each provider as
            // com.ruralrobo.powermusic.metachanged.
            widget.handleBroadcast(this, "com.ruralrobo.powermusic." + what);
        }
    }
}

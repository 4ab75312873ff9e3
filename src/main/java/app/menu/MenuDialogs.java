/*
 * Builds info dialogs for artists and albums from their song lists. It also plays a song source
 * and reports the outcome as a message string. Both paths use count for the plural song count.
 */
package app.menu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import app.core.StringUtils;
import app.internal.Defaults;
import app.library.Album;
import app.library.Artist;
import app.observers.CallbackObserver;
import app.reactive.SongSource;
import app.schedulers.SchedulerProvider;
import app.settings.ResultMessageHandler;
import app.util.PlaybackUtils;

import com.ruralrobo.powermusic.R;

import model.Song;

import java.util.List;

public final class MenuDialogs {
    public static Dialog createInfoDialog(Context context, Artist artist) {
        return info(context, artist.name, artist.songs);
    }

    public static Dialog createInfoDialog(Context context, Album album) {
        return info(context, album.name, album.songs);
    }

    // The name as title; the number of songs and their total duration as message.
    public static Dialog info(Context context, String name, List<Song> songs) {
        long duration = 0;
        // Durations are summed in a long; an empty list sums to 0, and count then reports zero
        // songs.
        for (Song song : songs) duration += song.duration;
        return new AlertDialog.Builder(context)
                .setTitle(name)
                .setMessage(context.getString(R.string.info_message, count(context, songs.size()), StringUtils.formatDuration(context, duration)))
                .setPositiveButton(R.string.button_close, null)
                .create();
    }

    public static String count(Context context, int n) {
        // n picks the plural form and is also filled into it, so 1 and 5 get different wording.
        return context.getResources().getQuantityString(R.plurals.song_count, n, n);
    }

    // Plays the emitted songs and hands the handler a message saying how many play.
    public static void play(SongSource source, ResultMessageHandler handler) {
        Context context = handler.context;
        // Songs are loaded on the scheduler from SchedulerProvider, and a failure goes to
        // Defaults.errorCallback.
        source.withScheduler(SchedulerProvider.get()).subscribe(new CallbackObserver(value -> {
            List songs = (List) value;
            // An empty result plays nothing and only reports no_songs.
            if (songs.isEmpty()) {
                handler.accept(context.getString(R.string.no_songs));
                return;
            }
            PlaybackUtils.playAll(context, songs);
            handler.accept(context.getString(R.string.now_playing, count(context, songs.size())));
        }, Defaults.errorCallback));
    }
}

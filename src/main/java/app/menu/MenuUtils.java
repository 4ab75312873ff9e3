/*
 * Wraps album and artist song lists as sources and sends a source's songs to MusicService with a
 * queue action. An optional follow-up runs after the send.
 */
package app.menu;

import android.content.Context;

import app.core.Mapper;
import app.internal.Defaults;
import app.library.Album;
import app.library.Artist;
import app.observers.CallbackObserver;
import app.operators.MappedSource;
import app.reactive.SongSource;
import app.schedulers.SchedulerProvider;

import com.ruralrobo.powermusic.BMPApplication;
import com.ruralrobo.powermusic.playback.MusicService;

import io.reactivex.Observable;

import model.Song;

import java.util.List;

public final class MenuUtils {
    // Emits a copy of the songs.
    public static MappedSource songs(List<Song> songs) {
        // fromCallable reads the songs at subscription time, and Mapper(0) copies them without
        // shuffling, so each subscriber gets its own list.
        return new MappedSource(new SongSource(Observable.fromCallable(() -> songs)), 0, new Mapper(0));
    }

    public static SongSource getArtistSongs(Artist artist) {
        // The MappedSource from songs is returned as its SongSource type.
        return songs(artist.songs);
    }

    public static MappedSource getAlbumSongs(Album album) {
        return songs(album.songs);
    }

    // Appends the songs to the queue, then runs the action.
    public static void addToQueue(Context context, SongSource source, Runnable action) {
        send(context, source, MusicService.ENQUEUE, action);
    }

    // Inserts the songs after the current one.
    public static void playNext(SongSource source) {
        // No context is passed in, so the application context is used.
        send(BMPApplication.getAppContext(), source, MusicService.PLAY_NEXT, null);
    }

    public static void send(Context context, SongSource source, String action, Runnable then) {
        // The songs are sent first and then is run after; a null then is skipped.
        source.withScheduler(SchedulerProvider.get()).subscribe(new CallbackObserver(songs -> {
            MusicService.send(context, action, (List) songs);
            if (then != null) then.run();
        }, Defaults.errorCallback));
    }
}

/*
 * Starts playback by sending MusicService the OPEN action together with the song list.
 */
package app.util;

import android.content.Context;

import com.ruralrobo.powermusic.playback.MusicService;

import java.util.List;

public final class PlaybackUtils {
    // Replaces the queue with the list and plays its first song.
    public static void playAll(Context context, List list) {
        MusicService.send(context, MusicService.OPEN, list);
    }
}

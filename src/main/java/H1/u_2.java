package H1;

import android.content.Context;

import com.ruralrobo.powermusic.playback.MusicService;

import java.util.List;

public final class u_2 {
    // Replaces the queue with the list and plays its first song.
    public static void I(Context context, List list) {
        MusicService.send(context, MusicService.OPEN, list);
    }
}

/*
 * Produces (name, type) pairs for the exclusion list; kind is stored but never read.
 */
package filters;

import android.util.Pair;

import model.Song;

import stream.function.ItemFunction;

import java.io.File;

// Maps a song to an exclusion entry of the given type: its folder (0) or its artist (1).
public final class IndexedFilter implements ItemFunction {
    public final int kind;
    public final int type;

    public IndexedFilter(int kind, int type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public Object apply(Object o) {
        Song song = (Song) o;
        // Any type other than 0 gives the artist: content /music/rock/a.mp3 with type 0 gives
        // (/music/rock, 0).
        return Pair.create(type == 0 ? new File(song.content).getParent() : song.artistName, type);
    }
}

/*
 * Any kind other than 6 filters by folder.
 */
package predicates;

import model.Song;

import stream.function.ItemPredicate;

import java.util.List;

// Keeps the songs that no entry excludes: kind 5 by the folders their files lie in, kind 6 by artist.
public final class ExclusionFilter implements ItemPredicate {
    public final int kind;
    public final List entries;

    public ExclusionFilter(int kind, List entries) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public boolean test(Object o) {
        Song song = (Song) o;
        // An exact, case-sensitive match on the whole artist name.
        if (kind == 6) return !entries.contains(song.artistName);
        for (Object folder : entries) {
            // The added slash makes /music/rock exclude /music/rock/a.mp3 but keep
            // /music/rockabilly/c.mp3.
            if (song.content.startsWith(folder + "/")) return false;
        }
        return true;
    }
}

/*
 * Compares two songs by a single key taken from each of them. The kind indexes one letter of
 * FIELDS, and that letter picks both the key and its direction.
 */
package app.core;

import java.util.Comparator;

import model.Song;

// Orders songs by one attribute, chosen per kind from FIELDS.
public class FieldComparator implements Comparator<Song> {
    // Kinds 0-23: n title, a artist, l album, y year, t track, d date added, u duration; upper case sorts descending.
    public static final String FIELDS = "yntlaYntalntDlyatlyuntla";

    public final char field;
    public final boolean descending;

    /**
     * kind must lie within the length of FIELDS, 0 to 23, or charAt throws
     * StringIndexOutOfBoundsException.
     */
    public FieldComparator(int kind) {
        this(FIELDS.charAt(kind));
    }

    protected FieldComparator(char field) {
        this.field = Character.toLowerCase(field);
        // The case of the letter carries the direction: 'Y' gives field 'y' with descending set to
        // true.
        descending = Character.isUpperCase(field);
    }

    // Names sort without case and leading articles, so "The Who" comes under W.
    public final Comparable key(Song song) {
        switch (field) {
            case 'n': return StringUtils.normalizeTitle(song.name);
            case 'a': return StringUtils.normalizeTitle(song.artistName);
            case 'l': return StringUtils.normalizeTitle(song.albumName);
            case 'y': return song.year;
            case 't': return song.track;
            case 'd': return song.dateAdded;
            default: return song.duration;
        }
    }

    @Override public final int compare(Song a, Song b) {
        // In a descending year sort, 1999 against 2005 compares negative; the sign flips, so 2005
        // sorts first.
        int result = key(a).compareTo(key(b));
        return descending ? -result : result;
    }
}

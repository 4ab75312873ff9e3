/*
 * A library song whose artwork key joins artist and album, so every song of one album shares one
 * key.
 */
package model;

public class Song extends LibraryItem {
    public String name;
    public String artistName;
    public String albumName;
    // Seconds.
    public long duration;
    public int year;
    public int track;
    public long dateAdded;
    // The path of the song's file.
    public String content;

    public Song(String name, String artistName, String albumName, long duration, String content) {
        this.name = name;
        this.artistName = artistName;
        this.albumName = albumName;
        this.duration = duration;
        this.content = content;
    }

    // Songs of one album share their artwork.
    @Override
    public String getKey() {
        // Artist x and album y give x_y; a null part is written as the text null.
        return artistName + "_" + albumName;
    }
}

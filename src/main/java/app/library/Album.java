/*
 * A named group of songs. It is Serializable so it can travel in DeleteDialog's arguments as a
 * type-0 entry.
 */
package app.library;

import model.Song;

import java.io.Serializable;
import java.util.List;

public class Album implements Serializable {
    public final String name;
    public final List<Song> songs;

    public Album(String name, List<Song> songs) {
        this.name = name;
        this.songs = songs;
    }
}

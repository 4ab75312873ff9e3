/*
 * A library folder with a display name and a path. The path is its key, so two folders with the
 * same path share a key.
 */
package app.library;

import model.LibraryItem;

public class SourceFolder extends LibraryItem {
    public final String name;
    public final String path;

    public SourceFolder(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getKey() {
        return path;
    }
}

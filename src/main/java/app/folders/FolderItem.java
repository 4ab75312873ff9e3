/*
 * Wraps one folder File for the folder list. highlighted starts false and can be set later, and
 * FolderAdapter shows a highlighted row as activated.
 */
package app.folders;

import app.dialogs.DialogEntry;
import app.library.SourceFolder;

import listing.ListItem;

import java.io.File;

// A folder row of the folder list; highlighted marks a newly added one.
public final class FolderItem implements ListItem {
    public final File file;
    public boolean highlighted;

    // Only the folder is kept; the kind, source, entry and flag are not read by any caller.
    public FolderItem(int kind, SourceFolder source, DialogEntry entry, File file, boolean flag) {
        this.file = file;
    }
}

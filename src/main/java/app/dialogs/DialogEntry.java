/*
 * Collects every pick it is told about, in order and with repeats; the library item itself is not
 * stored.
 */
package app.dialogs;

import model.LibraryItem;

import screen.ItemListener;

import java.util.ArrayList;
import java.util.List;

// The listener of a folder list entry's dialog: keeps the items picked for its library item.
public class DialogEntry implements ItemListener {
    public final List<Object> picked = new ArrayList<>();

    @Override
    public void onItemPicked(LibraryItem item, Object picked) {
        this.picked.add(picked);
    }
}

/*
 * picked is an untyped Object, so each implementer casts it to what it expects.
 */
package screen;

import model.LibraryItem;

// Receives the items picked for a library item.
public interface ItemListener {
    void onItemPicked(LibraryItem item, Object picked);
}

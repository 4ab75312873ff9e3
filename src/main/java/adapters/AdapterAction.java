/*
 * Binds one library item to an ItemListener, so each call to accept reports that item and whatever
 * was picked to onItemPicked; DialogEntry is one such listener and collects the picks.
 */
package adapters;

import model.LibraryItem;
import screen.ItemListener;
import stream.function.ItemConsumer;

// Kind 4: hands each picked item to the listener for the library item.
public final class AdapterAction implements ItemConsumer {
    public final LibraryItem item;
    public final ItemListener listener;

    public AdapterAction(ItemAdapter adapter, LibraryItem item, ItemListener listener, int kind) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void accept(Object picked) {
        listener.onItemPicked(item, picked);
    }
}

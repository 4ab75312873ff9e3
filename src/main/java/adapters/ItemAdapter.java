/*
 * Base RecyclerView adapter whose rows live in the public items list. The row count always follows
 * that list, so subclasses change items and then notify the view.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import listing.ListItem;

import java.util.ArrayList;
import java.util.List;

// An adapter over a list of rows.
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ListItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Rebinds the row at position; the list stand-in rebinds every row.
    public void updateItem(int position) {
        observable.notifyChanged();
    }
}

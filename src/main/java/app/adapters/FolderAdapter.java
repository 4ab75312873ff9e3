/*
 * Shows the folder list's rows as plain views whose only bound state is whether they are
 * activated. Rows come from the inherited items list, and removing one rebinds the whole list.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemAdapter;
import app.folders.FolderItem;
import listing.ListItem;
import rows.CheckableItem;

// The folder list: a highlighted folder row or a checked row is shown activated.
public final class FolderAdapter extends ItemAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        // Any row that is not a FolderItem is cast to CheckableItem, so a row of any other type
        // throws ClassCastException.
        holder.itemView.setActivated(item instanceof FolderItem ? ((FolderItem) item).highlighted : ((CheckableItem) item).checked);
    }

    public void removeItem(int position) {
        items.remove(position);
        observable.notifyChanged();
    }
}

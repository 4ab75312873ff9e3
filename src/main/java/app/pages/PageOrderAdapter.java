/*
 * Holds Rows, each a page with its drag handler. Binding sets each check box from the page's
 * enabled flag and writes changes back to it. move reorders the list during a drag, and
 * SavePageOrderCallback later stores the pages in list order.
 */
package app.pages;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import stream.function.ItemConsumer;

import java.util.ArrayList;
import java.util.List;

// The rows of the page-order dialog: a check box per page; a long press starts dragging it.
public final class PageOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Row> items = new ArrayList<>();

    public void setItems(List items) {
        // The given list is kept as it is, not copied, so the caller's list changes with every
        // move.
        this.items = items;
        notifyDataSetChanged();
    }

    public void move(int from, int to) {
        // The row is removed and then inserted: moving 0 to 2 in A, B, C, D gives B, C, A, D.
        items.add(to, items.remove(from));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = items.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        box.setText(row.page.getTitle());
        box.setChecked(row.page.enabled);
        // A toggle edits the page directly; nothing is stored until SavePageOrderCallback runs.
        box.setOnCheckedChangeListener((v, checked) -> row.page.enabled = checked);
        box.setOnLongClickListener(v -> {
            // Returning true consumes the long press, and drag receives the holder so that row is
            // the one dragged.
            row.drag.accept(holder);
            return true;
        });
    }

    // A page and the handler that drags its row.
    public static final class Row {
        public final LibraryPage page;
        public final ItemConsumer drag;

        public Row(LibraryPage page, ItemConsumer drag) {
            this.page = page;
            this.drag = drag;
        }
    }
}

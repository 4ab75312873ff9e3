// Stand-in for androidx RecyclerView: a vertical list that shows a row for each item of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public LinearLayoutManager layoutManager;
    public int scrollPosition;
    public ItemTouchHelper touchHelper;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.observable.recyclerView = this;
        bindRows();
    }

    public void scrollToPosition(int position) {
        // This only records the position, unlike androidx, which scrolls the list to show that
        // row.
        scrollPosition = position;
    }

    // Rebuilds every row from the adapter.
    public void bindRows() {
        removeAllViews();
        // Every item gets a new holder and view on each change, unlike androidx, which creates
        // rows only for visible items and reuses holders.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    // A row being dragged takes the touch from the rows.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchHelper != null && touchHelper.onTouch(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchHelper != null && touchHelper.onTouch(event);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final Observable observable = new Observable();

        public abstract int getItemCount();
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    // Tells the list that shows an adapter that its items changed.
    public static final class Observable {
        public RecyclerView recyclerView;

        public void notifyChanged() {
            if (recyclerView != null) recyclerView.bindRows();
        }

        // Rows inserted at start.
        public void notifyItemRangeInserted(int start, int count) {
            // This rebinds every row rather than only the inserted range, unlike androidx.
            notifyChanged();
        }
    }

    public static class ViewHolder {
        public final View itemView;
        public int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}

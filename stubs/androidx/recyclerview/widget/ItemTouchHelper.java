// Stand-in for androidx ItemTouchHelper: a row dragged from startDrag is dropped with drop, moving it through the callback.
package androidx.recyclerview.widget;

public final class ItemTouchHelper {
    public final Callback callback;
    public RecyclerView recyclerView;
    public RecyclerView.ViewHolder dragged;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void startDrag(RecyclerView.ViewHolder holder) {
        dragged = holder;
    }

    public void drop(int position) {
        callback.onMove(dragged.position, position);
        dragged = null;
    }

    public abstract static class Callback {
        public abstract void onMove(int from, int to);
    }
}

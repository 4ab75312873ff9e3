// Stand-in for androidx ItemTouchHelper: once startDrag picks a row, the attached list's touches go here, and
// releasing over another row moves the dragged row there through the callback.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

public final class ItemTouchHelper {
    public final Callback callback;
    public RecyclerView recyclerView;
    public RecyclerView.ViewHolder dragged;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.touchHelper = this;
    }

    public void startDrag(RecyclerView.ViewHolder holder) {
        dragged = holder;
    }

    // Takes the list's touch while a row is dragged; a release over a row drops it there.
    boolean onTouch(MotionEvent event) {
        if (dragged == null)
            return false;
        int action = event.getActionMasked();
        // Unlike androidx, which calls onMove each time the dragged row passes another, this stub
        // moves the row once, on release.
        if (action == MotionEvent.ACTION_UP)
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View row = recyclerView.getChildAt(i);
                if (event.getY() >= row.getTop() && event.getY() < row.getBottom()) {
                    if (i != dragged.position)
                        callback.onMove(dragged.position, i);
                    break;
                }
            }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            dragged = null;
        return true;
    }

    public abstract static class Callback {
        public abstract void onMove(int from, int to);
    }
}

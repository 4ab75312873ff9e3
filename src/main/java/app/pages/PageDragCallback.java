/*
 * Connects ItemTouchHelper moves in the page-order list to PageMoveListener, and from there to
 * PageOrderAdapter.move.
 */
package app.pages;

import androidx.recyclerview.widget.ItemTouchHelper;

// The drag callback of the page-order list: a move goes to the move listener.
public final class PageDragCallback extends ItemTouchHelper.Callback {
    public final PageMoveListener move;
    // The drop and clear listeners; the order dialog has nothing to do for them.
    public final PageDragListener drop, clear;

    public PageDragCallback(PageMoveListener move, PageDragListener drop, PageDragListener clear) {
        this.move = move;
        this.drop = drop;
        this.clear = clear;
    }

    @Override
    public void onMove(int from, int to) {
        move.onMove(from, to);
    }
}

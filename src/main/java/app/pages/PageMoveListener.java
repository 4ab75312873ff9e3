/*
 * Forwards a drag move from PageDragCallback to PageOrderAdapter.move, which reorders the rows and
 * redraws them.
 */
package app.pages;

// Moves a row of the page-order adapter.
public final class PageMoveListener {
    public final PageOrderAdapter adapter;

    public PageMoveListener(PageOrderAdapter adapter) {
        this.adapter = adapter;
    }

    public void onMove(int from, int to) {
        adapter.move(from, to);
    }
}

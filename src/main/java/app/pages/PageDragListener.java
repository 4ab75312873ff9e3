/*
 * Holds only the kind number it is built with and defines no behaviour.
 */
package app.pages;

// A drag listener of the page-order list (16 drop, 17 clear) with nothing to do there.
public final class PageDragListener {
    public final int kind;

    public PageDragListener(int kind) {
        this.kind = kind;
    }
}

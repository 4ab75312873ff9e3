package G3;

import androidx.recyclerview.widget.ItemTouchHelper;

// The drag callback of the page-order list: a move goes to the move listener.
public final class e_2 extends ItemTouchHelper.Callback {
    public final B3.f_2 move;
    // The drop and clear listeners; the order dialog has nothing to do for them.
    public final B3.c_2 drop, clear;

    public e_2(B3.f_2 move, B3.c_2 drop, B3.c_2 clear) {
        this.move = move;
        this.drop = drop;
        this.clear = clear;
    }

    @Override
    public void onMove(int from, int to) {
        move.a(from, to);
    }
}

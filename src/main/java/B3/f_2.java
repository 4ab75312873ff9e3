package B3;

// Moves a row of the page-order adapter.
public final class f_2 {
    public final k3.c_2 adapter;

    public f_2(k3.c_2 adapter) {
        this.adapter = adapter;
    }

    public void a(int from, int to) {
        adapter.move(from, to);
    }
}

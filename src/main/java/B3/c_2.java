package B3;

// A drag listener of the page-order list (16 drop, 17 clear) with nothing to do there.
public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}

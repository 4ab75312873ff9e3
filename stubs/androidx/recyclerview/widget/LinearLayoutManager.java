// Stand-in for androidx LinearLayoutManager: RecyclerView lays rows out vertically anyway.
package androidx.recyclerview.widget;

public final class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}

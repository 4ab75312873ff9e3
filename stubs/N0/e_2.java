// Stand-in for a renamed Stream Optional: the value found, or null.
package N0;

public final class e_2 {
    public final Object a;

    public e_2(Object a) {
        this.a = a;
    }
}

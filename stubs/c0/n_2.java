// Stand-in for a renamed androidx preference listener; the stand-in screen only runs click listeners (c0.o_2).
package c0;

public interface n_2 {
}

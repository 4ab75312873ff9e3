// Stand-in for RxJava 2's Function3 under a renamed name.
package reactive;

public interface TripleCombiner extends io.reactivex.functions.Function3<Object, Object, Object, Object> {
    /**
     * Unlike RxJava 2's Function3, apply here declares no checked exception.
     */
    @Override Object apply(Object o, Object o2, Object o3);
}

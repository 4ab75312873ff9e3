// Stand-in for RxJava 2's BiFunction under a renamed name.
package reactive;

public interface PairCombiner extends io.reactivex.functions.BiFunction<Object, Object, Object> {
    /**
     * Unlike RxJava 2's BiFunction, apply here declares no checked exception, so implementations
     * can't throw one.
     */
    @Override Object apply(Object o, Object o2);
}

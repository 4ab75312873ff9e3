// Stand-in for a renamed RxJava 2 / Stream function type: one value to another.
package reactive;

public interface ValueMapper extends io.reactivex.functions.Function<Object, Object>, com.annimon.stream.function.Function<Object, Object> {
    /**
     * Unlike RxJava 2's Function, apply here declares no checked exception.
     */
    @Override Object apply(Object o);
}

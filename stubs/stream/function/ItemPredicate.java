// Stand-in for a renamed Stream / RxJava 2 predicate.
package stream.function;

public interface ItemPredicate extends com.annimon.stream.function.Predicate<Object>, io.reactivex.functions.Predicate<Object> {
    /**
     * Unlike RxJava 2's Predicate, test here declares no checked exception.
     */
    @Override boolean test(Object o);
}

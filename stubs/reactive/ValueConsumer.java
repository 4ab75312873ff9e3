// Stand-in for a renamed RxJava 2 / Stream consumer type.
package reactive;

public interface ValueConsumer extends io.reactivex.functions.Consumer<Object>, com.annimon.stream.function.Consumer<Object> {
    /**
     * Unlike RxJava 2's Consumer, accept here declares no checked exception.
     */
    @Override void accept(Object o);
}

// Stand-in for RxJava 2's Consumer under a renamed name; the same type as reactive.ValueConsumer.
package W3;

public interface d_2 extends reactive.ValueConsumer {
}

// Stand-in for a renamed Stream consumer; the same type as reactive.ValueConsumer.
package stream.function;

public interface ItemConsumer extends reactive.ValueConsumer {
}

// Stand-in for a renamed consumer type; the same type as reactive.ValueConsumer.
package app.functions;

public interface ValueConsumer extends reactive.ValueConsumer {
}

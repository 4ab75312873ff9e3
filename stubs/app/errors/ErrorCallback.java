// Stand-in for a renamed RxJava 2 error consumer.
package app.errors;

public interface ErrorCallback extends reactive.ValueConsumer {
}

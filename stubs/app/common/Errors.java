// Stand-in for RxJava 2's subscribe error wrapping under a renamed name.
package app.common;

public final class Errors {
    public static RuntimeException wrap(Throwable error, String message, Throwable cause) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(error);
        return new RuntimeException(message, cause);
    }
}

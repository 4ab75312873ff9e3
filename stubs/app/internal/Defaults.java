// Stand-in for RxJava 2's default error consumer under a renamed name.
package app.internal;

import app.errors.ErrorCallback;

import common.Utils;

public final class Defaults {
    /**
     * This only logs, unlike RxJava, which passes the error to RxJavaPlugins.onError.
     */
    public static final ErrorCallback errorCallback = error -> Utils.onError();
}

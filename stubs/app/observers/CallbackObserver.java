// Stand-in for RxJava 2's consumer observer: values to the consumer, errors to the error callback.
package app.observers;

import app.errors.ErrorCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import reactive.ValueConsumer;

public final class CallbackObserver implements Observer<Object> {
    public final ValueConsumer consumer;
    public final ErrorCallback errorCallback;

    public CallbackObserver(ValueConsumer consumer, ErrorCallback errorCallback) {
        this.consumer = consumer;
        this.errorCallback = errorCallback;
    }

    @Override public void onSubscribe(Disposable d) { }
    /**
     * Unlike RxJava, a consumer that throws is not routed to onError.
     */
    @Override public void onNext(Object value) { consumer.accept(value); }
    @Override public void onError(Throwable e) { errorCallback.accept(e); }
    @Override public void onComplete() { }
}

/*
 * Wraps a Callable as an RxJava Maybe that runs it synchronously on the subscribing thread, once
 * for each subscription. A null result completes empty, any other value is emitted as success, and
 * a thrown exception becomes an error. The class is also a Callable, so the value can be pulled
 * without subscribing.
 */
package completable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import io.reactivex.exceptions.Exceptions;

public final class CallableCompletable extends Maybe implements Callable {
    public final Callable callable;

    public CallableCompletable(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        Disposable disposable = io.reactivex.disposables.Disposables.empty();
        // The observer may dispose inside onSubscribe, so the check right after this skips running
        // the callable entirely.
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        Object value = null;
        try {
            value = this.callable.call();
        } catch (Throwable throwable) {
            // Fatal throwables are rethrown here instead of being delivered to the observer.
            Exceptions.throwIfFatal(throwable);
            // After disposal the observer gets nothing, so the error goes to RxJavaPlugins instead.
            if (disposable.isDisposed()) {
                RxJavaPlugins.onError(throwable);
                return;
            }
            observer.onError(throwable);
            return;
        }
        // If disposal happens during the call, the result is dropped without a word, unlike the
        // error path, which still reports it.
        if (!disposable.isDisposed()) {
            if (value == null) {
                observer.onComplete();
            } else {
                observer.onSuccess(value);
            }
        }
    }

    @Override
    public Object call() throws Exception {
        // Runs the callable again on every call, with no caching and no mapping of null to empty.
        return this.callable.call();
    }
}

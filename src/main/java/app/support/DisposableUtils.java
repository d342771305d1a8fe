package app.support;

import app.disposable.Disposable;

public abstract class DisposableUtils {
    /**
     * Null is ignored, and dispose() is called only while isDisposed() reports false.
     */
    public static final void disposeIfActive(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The same for an RxJava subscription: null is ignored, and a disposed one is left alone.
     */
    public static final void dispose(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Keeps the subscription in the container, so disposing the container releases it. A null
     * subscription is ignored.
     */
    public static final void add(io.reactivex.disposables.CompositeDisposable container, io.reactivex.disposables.Disposable disposable) {
        if (container != null && disposable != null) {
            container.add(disposable);
        }
    }

    /**
     * Disposes every subscription the container holds; the container stays usable for new ones.
     */
    public static final void disposeAll(io.reactivex.disposables.CompositeDisposable container) {
        if (container != null) {
            container.clear();
        }
    }
}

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
}

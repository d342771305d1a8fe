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
}

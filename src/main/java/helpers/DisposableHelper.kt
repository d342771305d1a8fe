package helpers

import io.reactivex.disposables.Disposable

object DisposableHelper {

    /** Null is ignored, and an already disposed subscription is left alone. */
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}

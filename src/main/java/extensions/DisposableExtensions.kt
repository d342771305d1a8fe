package extensions

import io.reactivex.disposables.Disposable

/** Disposes the subscription if there is one that is still running. */
fun Disposable?.dispose() {
    if (this != null && !isDisposed) {
        dispose()
    }
}

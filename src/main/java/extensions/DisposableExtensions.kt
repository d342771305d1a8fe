package extensions

import io.reactivex.disposables.Disposable

/** Disposes the subscription if there is one that is still running. */
fun Disposable?.dispose() {
    if (this != null && !isDisposed) {
        dispose()
    }
}

/** Disposes the subscription unless it is missing or already disposed; safe to call twice. */
fun Disposable?.disposeSafely() {
    if (this != null && !isDisposed) {
        dispose()
    }
}

/** The same as [Disposable.disposeSafely], for callers that pass the subscription in. */
@JvmName("disposeSafelyOf")
fun disposeSafely(disposable: Disposable?) {
    disposable.disposeSafely()
}

/** Adds the subscription to the container, which disposes it together with the others. */
fun io.reactivex.disposables.CompositeDisposable.addTo(disposable: Disposable) {
    add(disposable)
}

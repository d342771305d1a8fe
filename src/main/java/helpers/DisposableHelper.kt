package helpers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object DisposableHelper {

    /** Null is ignored, and an already disposed subscription is left alone. */
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /** Keeps the subscription in the container; a disposed container disposes it at once. */
    fun add(container: CompositeDisposable, disposable: Disposable) {
        container.add(disposable)
    }

    /** Disposes everything held so far; the container stays usable for new subscriptions. */
    fun clear(container: CompositeDisposable) {
        container.clear()
    }

    /** Disposes everything the container holds; nothing added later is kept. */
    fun disposeAll(container: CompositeDisposable) {
        if (!container.isDisposed) {
            container.dispose()
        }
    }
}

package screen

import app.disposable.DisposableContainer
import io.reactivex.disposables.Disposable

/**
 * Ties a subscription to a screen's container, so it is disposed with the screen.
 */
object ScreenDisposables {

    /**
     * False when the container was already disposed; the subscription is then disposed at once.
     */
    fun add(container: DisposableContainer, disposable: Disposable): Boolean = container.add(disposable)
}

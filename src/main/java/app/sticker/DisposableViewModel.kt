/*
 * ViewModel base that gathers subscriptions in a shared DisposableContainer and disposes them when
 * the ViewModel is cleared, unless already disposed.
 */
package app.sticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.disposable.DisposableContainer

open class DisposableViewModel(application: Application) : AndroidViewModel(application) {

    val disposables = DisposableContainer()

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

}

package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

// Adds the given disposable to this container
fun CompositeDisposable.addDisposableTo(disposable: Disposable) {
    // Delegates directly to add; this extension adds no null or disposed-state check of its own.
    add(disposable)
}

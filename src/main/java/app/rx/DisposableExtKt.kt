package app.rx

import app.disposable.a_2
import app.disposable.b_2

// Adds the given disposable to this container
fun a_2.addDisposableTo(disposable: b_2) {
    // Delegates directly to d; this extension adds no null or disposed-state check of its own.
    d(disposable)
}

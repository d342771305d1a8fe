package app.util2

import io.reactivex.ObservableEmitter

/**
 * onNext runs only while isDisposed returns false; otherwise yields Unit.
 */
fun <T : Any> ObservableEmitter<T>.emitIfActive(value: T) = if (!isDisposed) onNext(value) else Unit
/**
 * onComplete is skipped once isDisposed returns true.
 */
fun ObservableEmitter<*>.completeIfActive() = if (!isDisposed) onComplete() else Unit

package app.screen

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData that is also used as a plain signal: [signal] republishes the current value (or
 * Unit when none was set), so observers and switchMap run again.
 */
class Relay<T> : MutableLiveData<T>() {

    @Suppress("UNCHECKED_CAST")
    fun signal() {
        value = (value ?: Unit) as T
    }
}

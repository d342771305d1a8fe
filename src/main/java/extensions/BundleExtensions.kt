package extensions

import android.os.Bundle

/**
 * Runs [onFirstCreate] only when there is no saved state to restore, i.e. on a screen's first
 * creation; after recreation the state it would produce is read back from the bundle instead.
 */
inline fun restore(savedInstanceState: Bundle?, onFirstCreate: () -> Unit) {
    if (savedInstanceState == null) onFirstCreate()
}

package helpers

import android.os.Bundle

/**
 * Splits lifecycle work on the saved state: first-start work runs only without one, restore work
 * only with one.
 */
object BundleHelper {

    /** Runs block only on a fresh start, when there is no saved state. */
    fun onFirstCreate(savedInstanceState: Bundle?, block: () -> Unit) {
        if (savedInstanceState == null) block()
    }

    /** Runs block only when a saved state is there to restore from; skips it otherwise. */
    fun runOrSkip(bundle: Bundle?, block: () -> Unit) {
        if (bundle != null) block()
    }
}

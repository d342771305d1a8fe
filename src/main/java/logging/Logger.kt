package logging

import android.util.Log

/**
 * Writes plain debug messages (such as the tab a person picked) to the Android log.
 */
object Logger {

    private const val TAG = "Editor"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}

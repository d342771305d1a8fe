package errorreporting

import android.util.Log

/**
 * The single entry point of error and logging in the lib, to communicate errors with the application context
 *
 */
object ErrorLogger {

    private val TAG = "LibErrorReporter"

    private var errorReporter: ErrorReporter? = null

    /**
     * Without a reporter set, the error is only written to logcat and is never forwarded.
     */
    fun report(throwable: Throwable) {
        if (errorReporter == null) {
            Log.e(TAG, "Did you forgot to call LibErrorReporter.setErrorReporterListener() in your application?")
        }

        errorReporter?.onError(throwable)
    }

    /**
     * A later call replaces the earlier reporter, so only one is held at a time.
     */
    fun setErrorReporter(errorReporter: ErrorReporter) {
        this.errorReporter = errorReporter
    }
}

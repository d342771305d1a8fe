package errorreporting

import android.util.Log
import app.errors.ErrorListener

/**
 * The single entry point of error and logging in the lib, to communicate errors with the application context
 *
 */
object ErrorLogger {

    private val TAG = "LibErrorReporter"

    /**
     * The same object, for callers that reach it through a field.
     */
    @JvmField
    val instance: ErrorLogger = this

    private var errorReporter: ErrorListener? = null

    /**
     * Without a reporter set, the error is only written to logcat and is never forwarded.
     */
    fun report(throwable: Throwable) {
        if (errorReporter == null) {
            Log.e(TAG, "Did you forgot to call LibErrorReporter.setErrorReporterListener() in your application?")
        }

        errorReporter?.onError(throwable)
    }

    fun log(throwable: Throwable) {
        report(throwable)
    }

    fun logError(throwable: Throwable) {
        report(throwable)
    }

    fun logException(throwable: Throwable) {
        report(throwable)
    }

    /**
     * A later call replaces the earlier reporter, so only one is held at a time.
     */
    fun setListener(errorReporter: ErrorListener) {
        this.errorReporter = errorReporter
    }
}

package app.errors

/**
 * Receives every error reported through ErrorLogger once the application has set it.
 */
interface ErrorListener {
    fun onError(e: Throwable)
}

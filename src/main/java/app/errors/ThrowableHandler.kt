/*
 * Accepts any Throwable and discards it, without logging or rethrowing.
 */
package app.errors

class ThrowableHandler : ErrorHandler {

    override fun handle(throwable: Throwable) {
        // no-op
    }

}

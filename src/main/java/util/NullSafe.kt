package util

/**
 * Runs block with the value only when it is not null; a null value does nothing.
 */
object NullSafe {
    inline fun <T : Any> ifNotNull(value: T?, block: (T) -> Unit) {
        if (value != null) block(value)
    }
}

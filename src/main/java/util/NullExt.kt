package util

/**
 * Runs block only when the receiver is null, e.g. to do first-start work when there is no saved
 * state.
 */
inline fun <T> T?.ifNull(block: () -> Unit) {
    if (this == null) block()
}

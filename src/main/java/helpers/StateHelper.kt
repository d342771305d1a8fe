package helpers

/**
 * Small helpers for saved-state checks.
 */
object StateHelper {

    /**
     * Runs [block] only when [value] is null, e.g. only on a fresh start when value is the saved
     * instance state.
     */
    fun runIfNull(value: Any?, block: () -> Unit) {
        if (value == null) {
            block()
        }
    }
}

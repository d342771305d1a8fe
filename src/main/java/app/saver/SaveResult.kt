package app.saver

/**
 * Where a saved picture was written; path is null in the empty result that goes with an error.
 */
data class SaveResult(val path: String?) {
    companion object {
        fun empty() = SaveResult(path = null)
    }
}

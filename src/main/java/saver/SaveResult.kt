package saver

/**
 * Where a saved image was written; [path] is empty when nothing was written.
 */
data class SaveResult(val path: String) {

    companion object {
        fun empty() = SaveResult("")
    }
}

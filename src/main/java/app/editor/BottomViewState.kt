package app.editor

/**
 * Whether a history step (undo, redo or save into the cache) is running. While it runs the bottom
 * is not open for input: the undo and redo buttons are disabled and the loading overlay shows.
 */
data class BottomViewState(val isLoading: Boolean) {

    fun isOpen(): Boolean = !isLoading
}

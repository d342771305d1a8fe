package state

/**
 * How many strokes can be undone and redone. A button is enabled only while its count is above 0.
 */
data class UndoRedoCount(val undoCount: Int, val redoCount: Int) {
    fun isUndoEnabled(): Boolean = undoCount > 0

    fun isRedoEnabled(): Boolean = redoCount > 0
}

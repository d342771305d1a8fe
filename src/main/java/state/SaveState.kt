package state

/**
 * Where saving the edited mask stands. The loading overlay shows while a save has started.
 */
data class SaveState(val status: SaveStatus = SaveStatus.NONE) {
    fun isLoadingVisible(): Boolean = status == SaveStatus.STARTED
}

enum class SaveStatus {
    NONE,
    STARTED
}

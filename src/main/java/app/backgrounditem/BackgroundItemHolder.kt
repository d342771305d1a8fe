package app.backgrounditem

import app.background3.BackgroundItemViewState

// Immutable holder of a background item's view state
class BackgroundItemHolder(private val backgroundItemViewState: BackgroundItemViewState) {
    /**
     * Returns the instance given to the constructor, not a copy.
     */
    fun getItem(): BackgroundItemViewState {
        return backgroundItemViewState
    }
}

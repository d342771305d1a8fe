package app.background3

import background.segmentation.BackgroundItemState

/**
 * Every subclass starts unselected and with no load result. Sealed like its parent: a subclass can
 * only stand in this package, and a `when` over the background states needs no branch for it.
 */
sealed class CompatBaseHolder : BackgroundItemViewState() {
    override var isSelected: Boolean = false
    override var backgroundLoadResult: BackgroundItemState? = null
}

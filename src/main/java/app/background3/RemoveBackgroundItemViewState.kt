package app.background3

import app.background2.BackgroundSelection
import background.segmentation.BackgroundItemState
import net.branera.segmentationuilib.views.background.selection.BackgroundItemViewConfiguration

/**
 * The background-removal entry: it shows a fixed preview icon and adds no display fields. The
 * adapter maps it to VIEW_TYPE_REMOVE.
 */
data class RemoveBackgroundItemViewState(
    override val backgroundDataModel: BackgroundSelection,
    override var backgroundLoadResult: BackgroundItemState?,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState()

/*
 * Holds the state for the no-background choice. It declares no members beyond the base class, and
 * its data-class equality compares its four constructor fields.
 */
package app.background3

import app.background2.BackgroundSelection
import background.segmentation.BackgroundItemState
import net.branera.segmentationuilib.views.background.selection.BackgroundItemViewConfiguration

data class NoneBackgroundItemViewState(
    override val backgroundDataModel: BackgroundSelection,
    override var backgroundLoadResult: BackgroundItemState?,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState()

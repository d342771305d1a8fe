/*
 * Row state for the no-background choice, bound by the none view holder; it adds no fields.
 */
package background2

import app.background4.BackgroundState
import net.branera.imagedriplib.view.background.model.BackgroundDataModel
import net.branera.imagedriplib.view.background.selection.BackgroundItemViewConfiguration

/**
 * As a data class, equality also compares the mutable selection and load result.
 */
data class NoneBackgroundItemViewState(
    override val backgroundDataModel: BackgroundDataModel,
    override var backgroundLoadResult: BackgroundState?,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState()

/*
 * State for the "none" row, which FxItemAdapter maps to view type 0. It adds nothing beyond the
 * shared fields.
 */
package app.selection.ui

import app.fx2.FxItemState
import net.branera.imagefxlib.model.FXDataModel
import net.branera.imagefxlib.selection.FXItemViewConfiguration

data class NoneFxItemViewState(
    override val fxDataModel: FXDataModel,
    override var fxLoadResult: FxItemState?,
    override var isSelected: Boolean,
    override val fxItemViewConfiguration: FXItemViewConfiguration
) : FxItemViewState()

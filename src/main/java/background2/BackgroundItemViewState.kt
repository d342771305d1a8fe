/*
 * Shared state for one row of the background list: its data model, look settings, load result and
 * selection flag, plus helpers derived from them.
 */
package background2

import android.view.View
import app.background4.BackgroundState
import net.branera.imagedriplib.view.background.model.BackgroundDataModel
import net.branera.imagedriplib.view.background.selection.BackgroundItemViewConfiguration
import net.branera.imagedriplib.view.main.model.Origin

abstract class BackgroundItemViewState {

    abstract val backgroundDataModel: BackgroundDataModel
    abstract val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
    abstract var backgroundLoadResult: BackgroundState?
    abstract var isSelected: Boolean

    fun getOrigin(): Origin = backgroundDataModel.origin
    /**
     * Selected rows report VISIBLE and others GONE, so an unselected view takes no layout space.
     */
    fun getVisibility() = if (isSelected) View.VISIBLE else View.GONE
    fun getTintColor() = backgroundItemViewConfiguration.iconTint

    fun hasBackgroundColor() =
        !backgroundDataModel.background.backgroundColorId.isNullOrEmpty()

}

/*
 * Holds the shared state of one effect row, namely its effect data, view configuration, load state
 * and selection. Helpers turn these into view visibility and flags, and the two subclasses match
 * the adapter's two row kinds.
 */
package app.selection.ui

import android.view.View
import app.fx2.FxItemState
import net.branera.imagefxlib.model.FXDataModel
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imagefxlib.selection.FXItemViewConfiguration

sealed class FxItemViewState {
    companion object {
        fun create(): FxItemViewState {
            // Returns a placeholder "none" row with empty data, no load state, not selected, and
            // the default configuration.
            return NoneFxItemViewState(FXDataModel.empty(), null, false, FXItemViewConfiguration())
        }
    }

    abstract val fxDataModel: FXDataModel
    abstract val fxItemViewConfiguration: FXItemViewConfiguration
    abstract var fxLoadResult: FxItemState?
    abstract var isSelected: Boolean

    val origin: Origin
        get() = fxDataModel.origin

    fun getSelectedVisibility(): Int {
        return if (isSelected) View.VISIBLE else View.GONE
    }

    fun getConfigValue(): Int {
        return fxItemViewConfiguration.iconTint
    }

    fun isOriginNone(): Boolean {
        return fxDataModel.origin == Origin.NONE
    }

    fun isProItem(): Boolean {
        // A null pro flag counts as not pro.
        return fxDataModel.fx.isProItem ?: false
    }

}

/*
 * Image row state that adds getters for the error icon, progress, percent text and pro badge
 * visibility. Each getter is derived from fxLoadResult, isSelected and fxDataModel.
 */
package app.selection.ui

import android.view.View
import app.fx2.FxItemState
import net.branera.imagefxlib.model.FXDataModel
import net.branera.imagefxlib.selection.FXItemViewConfiguration

data class ImageFxItemViewState(
    override val fxDataModel: FXDataModel,
    override var fxLoadResult: FxItemState?,
    override var isSelected: Boolean,
    override val fxItemViewConfiguration: FXItemViewConfiguration
) : FxItemViewState() {

    fun getConfigSize(): Int {
        return fxItemViewConfiguration.failedIconRes
    }

    fun getLoadResultVisibility(): Int {
        return if (fxLoadResult?.isError() == true) View.VISIBLE else View.GONE
    }

    fun getPercentText(): String {
        // With no load result the text comes out as "%null", because Kotlin's string concatenation
        // writes a null as "null".
        return ("%" + (fxLoadResult?.getProgress()?.toInt()))
    }


    fun getProgressVisibility(): Int {
        // The spinner shows only while processing, and then only for a ResponseState or the
        // selected row. For example, a selected row that is processing shows it, while an
        // unselected row that is processing but not in ResponseState hides it.
        val isSelectedAndProcessing = (fxLoadResult is FxItemState.ResponseState || isSelected) &&
                fxLoadResult?.isProcessing() == true
        return if (isSelectedAndProcessing) View.VISIBLE else View.GONE
    }

    fun getProBadgeVisibility(): Int {
        // The badge needs isProItem to be exactly true and an origin other than NONE.
        val showProBadge = fxDataModel.fx.isProItem == true && !isOriginNone()
        return if (showProBadge) View.VISIBLE else View.GONE
    }

}

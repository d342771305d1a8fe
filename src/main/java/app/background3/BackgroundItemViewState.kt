/*
 * Defines the sealed base for one background row's state: the selection model, the configuration,
 * a mutable load result and a selection flag. From these it derives the origin, the visibility of
 * the selected marker and a default tint that subclasses may override.
 */
package app.background3

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import app.background2.BackgroundSelection
import background.segmentation.BackgroundItemState
import net.branera.segmentationuilib.views.background.selection.BackgroundItemViewConfiguration
import net.branera.imagedriplib.view.main.model.Origin

sealed class BackgroundItemViewState {

    abstract val backgroundDataModel: BackgroundSelection
    abstract val backgroundItemViewConfiguration: BackgroundItemViewConfiguration

    /**
     * Mutable and nullable, and null means no load result is known.
     */
    abstract var backgroundLoadResult: BackgroundItemState?
    abstract var isSelected: Boolean

    val origin: Origin
        get() = backgroundDataModel.origin

    val selectedVisibility: Int
        get() = if (isSelected) VISIBLE else GONE

    open fun getTintColor(context: Context) = backgroundItemViewConfiguration.iconTint
}

/*
 * Derives the display values of a shape entry in the spiral list from its shape model, its
 * segmentation state and its selection flag. Each value is recomputed on every read, so updating
 * shapeLoadResult or isSelected is enough for the next bind to show the change.
 */
package app.spiral

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import app.resources4.PromoUtils
import net.branera.segmentationuilib.views.spiral.selection.EditableMode
import net.branera.segmentationuilib.views.spiral.selection.SpiralItemViewConfiguration
import segmentation2.SegmentationState
import shape.ShapeDataModel

data class ShapeSpiralItemViewState(
    override val shapeDataModel: ShapeDataModel,
    override var shapeLoadResult: SegmentationState?,
    override var isSelected: Boolean,
    override val editableMode: EditableMode,
    override val spiralItemViewConfiguration: SpiralItemViewConfiguration
) : SpiralItemViewState(shapeDataModel, shapeLoadResult, isSelected, editableMode, spiralItemViewConfiguration) {

    val configSize: Int get() = spiralItemViewConfiguration.failedIconRes
    /** The icon tint of the item, from the list configuration. */
    val imageTint: Int get() = spiralItemViewConfiguration.iconTint
    /**
     * VISIBLE only when the load result reports failure; a null result counts as not failed.
     */
    val loadingVisibility: Int get() = if (shapeLoadResult?.isFailed == true) VISIBLE else GONE
    /**
     * Example: a progress of 42.7 gives "%42", because toInt truncates.
     */
    val percentText: String get() = "%${shapeLoadResult?.progress?.toInt()}"
    val progressVisibility: Int get() {
        // The progress view shows only while loading is in progress and either the state is a
        // MultiResponseState or this item is selected.
        return if (shapeLoadResult is SegmentationState.MultiResponseState || isSelected) {
            if (shapeLoadResult?.isInProgress == true) VISIBLE
            else GONE
        } else GONE
    }
    val newBadgeVisibility: Int get() = if (shapeDataModel.shape.isNew()) VISIBLE else GONE
    fun getPremiumBadgeVisibility(context: Context) =  if (isPremiumLocked(context)) VISIBLE else GONE

    fun isPremiumLocked(context: Context): Boolean {
        // An active promotion unlocks every shape; otherwise a missing premium flag counts as
        // unlocked.
        val isInPromoDate = PromoUtils.isPromoActive(context)
        return if (isInPromoDate) false
        else shapeDataModel.shape.premium ?: false
    }
}

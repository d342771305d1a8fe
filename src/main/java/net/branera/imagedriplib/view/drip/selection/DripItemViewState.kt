/*
 * Holds one drip item's model, load result and selection flag, and turns them into view settings:
 * visibilities, texts, dimensions and stroke drawables. The `DripItem` accessors read and write
 * the same mutable `dripLoadResult` and `isSelected` fields that the view helpers read, so a
 * `setState` or `setVisible` call changes what the helpers return next. The three drawable
 * builders require a Stroke selection mode. The start and end variants choose which corners to
 * round from an integer layout-direction resource.
 */
package net.branera.imagedriplib.view.drip.selection

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View.GONE
import android.view.View.VISIBLE
import app.drip.LayoutDirectionResources
import app.drip2.DripItem
import app.resources4.PromoUtils
import drip.result.DripLoadResult
import net.branera.imagedriplib.view.drip.model.DripDataModel

/**
 * Responsible for holding a [DripDataModel] and helper functions to extract appropriate view settings from.
 */
data class DripItemViewState(
    val dripDataModel: DripDataModel,
    var dripLoadResult: DripLoadResult?,
    var isSelected: Boolean,
    val dripItemViewConfiguration: DripItemViewConfiguration
) : DripItem(dripDataModel, dripLoadResult, isSelected, dripItemViewConfiguration) {

    override fun getState() = dripLoadResult

    override fun setState(state: DripLoadResult?) {
        dripLoadResult = state
    }

    // The selected item is the visible one.
    override fun isVisible() = isSelected

    /**
     * Visibility and selection are one flag here, so hiding an item also deselects it.
     */
    override fun setVisible(visible: Boolean) {
        isSelected = visible
    }

    override fun getModel() = dripDataModel

    override fun getViewConfiguration() = dripItemViewConfiguration

    /**
     * Despite the name, this resolves the configured `itemImgRadius` dimension resource to pixels.
     */
    fun getItemPaddingDimension(context: Context) =
        context.resources.getDimension(dripItemViewConfiguration.itemImgRadius)

    fun getItemPaddingResource() = dripItemViewConfiguration.failedIconRes

    /**
     * Null or not-yet-downloaded results both give GONE.
     */
    fun getCheckmarkVisibility() = if (dripLoadResult?.isDownloaded() == true) VISIBLE else GONE

    /**
     * The percent sign comes first and progress is truncated, e.g. 42.7 gives "%42".
     */
    fun getPercentText() = "%${dripLoadResult?.progress?.toInt().toString()}"

    /**
     * A download shows progress only for a file result or for the selected item; other downloading
     * items stay GONE.
     */
    fun getProgressVisibility() =
        if (dripLoadResult?.isDownloading() == true && (dripLoadResult is DripLoadResult.FileDripLoadResult || isSelected)) VISIBLE else GONE

    fun getNewBadgeVisibility() = if (dripDataModel.drip.isNew) VISIBLE else GONE

    fun getPremiumBadgeVisibility(context: Context) =
        if (isPremiumLocked(context)) VISIBLE else GONE

    /**
     * Throws `NoWhenBranchMatchedException` when the selection mode is not
     * `DripSelectionMode.Stroke`; the same precondition holds for the start and end variants.
     */
    fun getStrokeDrawable(context: Context): Drawable {
        val selectionMode = (dripItemViewConfiguration.dripSelectionMode as? DripSelectionMode.Stroke)
            ?: throw NoWhenBranchMatchedException()
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setStroke(selectionMode.height, selectionMode.width)
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        val radius = context.resources.getDimension(dripItemViewConfiguration.itemRadius)
        // All eight radii are zero, so this stroke has square corners.
        gradientDrawable.cornerRadii =
            floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        return gradientDrawable
    }

    fun getStartRoundedDrawable(context: Context): Drawable {
        val selectionMode = (dripItemViewConfiguration.dripSelectionMode as? DripSelectionMode.Stroke)
            ?: throw NoWhenBranchMatchedException()
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setStroke(selectionMode.height, selectionMode.width)
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        val radius = context.resources.getDimension(dripItemViewConfiguration.itemRadius)
        // `cornerRadii` takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // in left-to-right the right-hand corners get the radius, and in right-to-left the
        // left-hand ones.
        gradientDrawable.cornerRadii = if (isLeftToRight(context)) {
            floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        } else {
            floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
        }
        return gradientDrawable
    }

    fun getEndRoundedDrawable(context: Context): Drawable {
        val selectionMode = (dripItemViewConfiguration.dripSelectionMode as? DripSelectionMode.Stroke)
            ?: throw NoWhenBranchMatchedException()
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setStroke(selectionMode.height, selectionMode.width)
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        val radius = context.resources.getDimension(dripItemViewConfiguration.itemRadius)
        // This is the mirror of `getStartRoundedDrawable`: the left-hand corners are rounded in
        // left-to-right and the right-hand ones otherwise.
        gradientDrawable.cornerRadii = if (isLeftToRight(context)) {
            floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
        } else {
            floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        }
        return gradientDrawable
    }

    /**
     * Only a resource value of exactly 0 counts as left-to-right; any other integer is treated as
     * right-to-left.
     */
    fun isLeftToRight(context: Context): Boolean =
        context.resources.getInteger(LayoutDirectionResources.layoutDirectionRotation) == 0

    fun isPremiumLocked(context: Context): Boolean {
        // Nothing is locked while the promo is enabled.
        if (PromoUtils.isPromoEnabled(context)) {
            return false
        }
        // A null `premium` flag counts as unlocked.
        return dripDataModel.drip.premium ?: false
    }

}

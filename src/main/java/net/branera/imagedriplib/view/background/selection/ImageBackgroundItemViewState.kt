/*
 * Turns one background entry, its load state, its selection flag and the shared configuration into
 * the values an item view binds to. These are visibilities for the failure icon, progress, new
 * badge and premium lock, a percent label, and outline drawables. Getters read
 * backgroundLoadResult and isSelected on every call, so changing those vars changes the next bind.
 * The three drawable builders follow one pattern: take the Stroke mode, build a rectangle
 * GradientDrawable with its width and color, then set corner radii that round no corners, the end
 * side or the start side, depending on layout direction.
 */
package net.branera.imagedriplib.view.background.selection

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import app.background4.BackgroundState
import app.drip.LayoutDirectionResources
import app.resources4.PromoUtils

import background2.BackgroundItemViewState

import net.branera.imagedriplib.view.background.model.BackgroundDataModel

data class ImageBackgroundItemViewState(
    override val backgroundDataModel: BackgroundDataModel,
    override var backgroundLoadResult: BackgroundState?,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState() {

    /**
     * Resolves the itemImgRadius dimension resource to pixels on each call, so it follows the
     * context's display metrics.
     */
    fun getItemImgRadiusPx(context: Context) = context.resources.getDimension(backgroundItemViewConfiguration.itemImgRadius)

    val failedIconRes: Int
        get() = backgroundItemViewConfiguration.failedIconRes

    /**
     * VISIBLE only when a load result exists and reports failure; a null result and isFailed false
     * both give GONE.
     */
    val loadedVisibility: Int
        get() = when (backgroundLoadResult?.isFailed) {
            true -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }

    /**
     * Truncates progress to an integer after the percent sign, so progress 42.7 gives "%42"; a
     * null result or progress gives "%null", because toString on a null value returns "null".
     */
    val percentText get() = "%" + (backgroundLoadResult?.progress?.toInt()).toString()

    // Single loads show their progress always, other loads only while selected
    val progressVisibility: Int
        get() = if ((backgroundLoadResult is BackgroundState.CombinedState || isSelected) &&
            backgroundLoadResult?.isInProgress == true
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val newBadgeVisibility
        get() = when (backgroundDataModel.background.isNew) {
            true -> View.VISIBLE
            false -> View.GONE
        }

    fun getPremiumVisibility(context: Context) = when (isPremiumLocked(context)) {
        true -> View.VISIBLE
        false -> View.GONE
    }

    /**
     * An active promo unlocks every item regardless of its flag; otherwise a null premium flag
     * counts as unlocked.
     */
    private fun isPremiumLocked(context: Context): Boolean {
        val isPromoActive = PromoUtils.isPromoActive(context)
        if (isPromoActive) {
            return false
        }
        return backgroundDataModel.background.premium ?: false
    }

    /**
     * A layoutDirectionRotation value of 0 means left-to-right; any other value is treated as
     * right-to-left.
     */
    fun isLeftToRight(context: Context): Boolean {
        return (
            context.resources.getInteger(
                LayoutDirectionResources.layoutDirectionRotation
            ) == 0
            )
    }

    /**
     * Outlines all four sides with square corners; the when over the sealed mode needs no else
     * branch because Stroke is its only subclass.
     */
    fun getStrokeDrawable(): Drawable? {
        val strokeSelectionMode = when (
            val selectionMode = backgroundItemViewConfiguration.backgroundSelectionMode
        ) {
            is BackgroundSelectionMode.Stroke -> selectionMode
        }

        val shape = GradientDrawable()
        shape.setStroke(
            strokeSelectionMode.width,
            strokeSelectionMode.color
        )
        shape.shape = GradientDrawable.RECTANGLE
        // GradientDrawable reads eight floats as x and y radius pairs for top-left, top-right,
        // bottom-right and bottom-left.
        shape.cornerRadii = floatArrayOf(
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f
        )

        return shape
    }

    fun getEndRoundedDrawable(context: Context): Drawable? {
        val strokeSelectionMode = when (
            val selectionMode = backgroundItemViewConfiguration.backgroundSelectionMode
        ) {
            is BackgroundSelectionMode.Stroke -> selectionMode
        }

        val shape = GradientDrawable()
        shape.setStroke(
            strokeSelectionMode.width,
            strokeSelectionMode.color
        )

        shape.shape = GradientDrawable.RECTANGLE

        // The same pixel radius fills both the x and y slots of each rounded corner.
        val rToLRdius = context.resources.getDimension(backgroundItemViewConfiguration.itemRadius)

        // In left-to-right layout the end is the right side, so slots 2 to 5 (top-right and
        // bottom-right) are rounded; right-to-left rounds the left corners instead.
        val radi = if (isLeftToRight(context)) {
            floatArrayOf(
                0f,
                0f,
                rToLRdius,
                rToLRdius,
                rToLRdius,
                rToLRdius,
                0f,
                0f
            )
        } else {
            floatArrayOf(
                rToLRdius,
                rToLRdius,
                0f,
                0f,
                0f,
                0f,
                rToLRdius,
                rToLRdius
            )
        }
        shape.cornerRadii = radi

        return shape
    }

    fun getStartRoundedDrawable(context: Context): Drawable? {
        val strokeSelectionMode = when (
            val selectionMode = backgroundItemViewConfiguration.backgroundSelectionMode
        ) {
            is BackgroundSelectionMode.Stroke -> selectionMode
        }

        val shape = GradientDrawable()
        shape.setStroke(
            strokeSelectionMode.width,
            strokeSelectionMode.color
        )

        shape.shape = GradientDrawable.RECTANGLE

        val rToLRdius = context.resources.getDimension(backgroundItemViewConfiguration.itemRadius)

        // The mirror of getEndRoundedDrawable: left-to-right rounds top-left and bottom-left, and
        // right-to-left rounds the right corners.
        val radi = if (isLeftToRight(context)) {
            floatArrayOf(
                rToLRdius,
                rToLRdius,
                0f,
                0f,
                0f,
                0f,
                rToLRdius,
                rToLRdius
            )
        } else {
            floatArrayOf(
                0f,
                0f,
                rToLRdius,
                rToLRdius,
                rToLRdius,
                rToLRdius,
                0f,
                0f
            )
        }
        shape.cornerRadii = radi

        return shape
    }
}

package net.branera.imagedriplib.view.drip.selection

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.drip.DimenResources
import app.drip.DrawableResources

/**
 * Every field has a default, so callers name only what they change, as DripSelectionView does
 * with dripSelectionMode.
 */
data class DripItemViewConfiguration(
        var itemWidth: Int = DimenResources.backgroundSizeItem,
        var itemHeight: Int = DimenResources.backgroundSizeItem,
        var itemRadius: Int = DimenResources.backgroundItemBorderRadius,
        var itemImgRadius: Int = DimenResources.backgroundItemImgBorderRadius,
        @DrawableRes var failedIconRes: Int = DrawableResources.ic_error_24px,
        var dripSelectionMode: DripSelectionMode = DripSelectionMode.Stroke(),
        @ColorInt var iconTint: Int = -1,
)

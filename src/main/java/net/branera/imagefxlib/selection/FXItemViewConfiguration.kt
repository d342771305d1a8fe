/*
 * Mutable item size, corner radius, failure icon, selection mode and tint for effect items, with
 * sizes and icon taken from library resources by default. ImageFXSelectionView hands one to
 * FxItemAdapter when built and again through setItemViewConfiguration.
 */
package net.branera.imagefxlib.selection

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.filter.res.FxDimenRes
import app.filter.res.FxDrawableRes

data class FXItemViewConfiguration(
    var itemWidth: Int = FxDimenRes.backgroundSizeItem,
    var itemHeight: Int = FxDimenRes.backgroundSizeItem,
    var itemRadius: Int = FxDimenRes.backgroundItemRadius,
    @DrawableRes
    var failedIconRes: Int = FxDrawableRes.ic_error_24px,
    var fxSelectionMode: FXSelectionMode = FXSelectionMode.Sized(),
    @ColorInt
    var iconTint: Int = -1
)

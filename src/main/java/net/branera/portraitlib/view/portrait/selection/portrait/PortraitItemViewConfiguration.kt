/*
 * Immutable settings for portrait list items: width, height and corner radius as dimension
 * resource ids, an error icon drawable id, a selection mode, and an icon tint that defaults to
 * opaque white.
 */
package net.branera.portraitlib.view.portrait.selection.portrait

import androidx.annotation.ColorInt

import portrait.DimenRes
import portrait.DrawableRes

data class PortraitItemViewConfiguration (
    val itemWidth: Int = DimenRes.backgroundSizeItem,
    val itemHeight: Int = DimenRes.backgroundSizeItem,
    val itemRadius: Int = DimenRes.backgroundItemBorderRadius,
    val failedIconRes: Int = DrawableRes.ic_error_24px,
    val portraitSelectionMode: PortraitSelectionMode = PortraitSelectionMode.FixedSelectionMode(),
    @ColorInt val iconTint: Int = 0xFFFFFFFF.toInt()
)

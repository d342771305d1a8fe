/*
 * Holds the item size, corner radius and image radius dimension resource ids, the failure icon,
 * the selection style and the icon tint used to draw background list items.
 */
package net.branera.imagedriplib.view.background.selection

import android.graphics.Color

import app.drip.DimenResources
import app.drip.DrawableResources

/**
 * Fields are vars, so a shared instance can be changed after an adapter receives it.
 */
data class BackgroundItemViewConfiguration(
    var itemWidth: Int = DimenResources.backgroundSizeItem,
    var itemHeight: Int = DimenResources.backgroundSizeItem,
    var itemRadius: Int = DimenResources.backgroundItemBorderRadius,
    var itemImgRadius: Int = DimenResources.backgroundItemImgBorderRadius,
    var failedIconRes: Int = DrawableResources.ic_error_24px,
    var backgroundSelectionMode: BackgroundSelectionMode = BackgroundSelectionMode.Stroke(),
    var iconTint: Int = Color.WHITE
)

/*
 * Sets the size, corner radius, error icon, selection mode and icon tint for each texture item,
 * all with defaults. ImageTextureSelectionView overrides only the selection mode.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.background.DimenIds
import app.background.DrawableIds

data class TextureItemViewConfiguration(
    @DimenRes val itemWidth: Int = DimenIds.textureSizeItem,
    @DimenRes val itemHeight: Int = DimenIds.textureSizeItem,
    @DimenRes val itemRadius: Int = DimenIds.textureItemRadius,
    @DrawableRes val failedIconRes: Int = DrawableIds.ic_error_24px,
    val textureSelectionMode: TextureSelectionMode = TextureSelectionMode.SizeMode(),
    @ColorInt val iconTint: Int = Color.WHITE,
)

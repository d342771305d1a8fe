/*
 * Styles for showing a selected texture item. SizeMode holds an icon tint and a height that
 * defaults to 6.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection

import android.graphics.Color

sealed class TextureSelectionMode {
    class SizeMode(
        val iconTint: Int = Color.WHITE,
        val height: Int = 6
    ) : TextureSelectionMode()
}

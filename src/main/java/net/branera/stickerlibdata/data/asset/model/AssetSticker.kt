package net.branera.stickerlibdata.data.asset.model

import androidx.annotation.DrawableRes
import net.branera.stickerlibdata.data.Sticker

/**
 * A sticker shipped as a drawable.
 */
data class AssetSticker(@DrawableRes val drawableResId: Int) : Sticker() {

    val drawableRes: Int
        get() = drawableResId
}

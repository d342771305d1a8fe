/*
 * Pairs a texture item with its origin. Emptiness is judged by the texture alone, and empty()
 * builds an empty item with Origin.NONE.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model

import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem

class TextureDataModel(
    val texture: TextureItem,
    val origin: Origin
) {
    /**
     * This is true whenever the wrapped texture is empty, whatever the origin is.
     */
    val isEmpty get() = texture.isEmpty
    companion object {
        fun empty() =
            TextureDataModel(texture = TextureItem.empty(), origin = Origin.NONE)
    }
}

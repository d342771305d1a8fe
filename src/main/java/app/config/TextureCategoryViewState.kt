package app.config

import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureDataWrapper

/**
 * The texture categories as loaded: tab titles and, for each category, the index of its first
 * texture in the texture list.
 */
data class TextureCategoryViewState(val textureDataWrapper: TextureDataWrapper)

package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import g6.c_2

/**
 * Only id lacks a default. name and promoted default to empty and false, the lists to null.
 */
data class TextureCategory(
    @c_2("id") var id: Int,
    @c_2("name") var name: String? = "",
    @c_2("promoted") var promoted: Boolean? = false,
    @c_2("textures") var textures: List<TextureItem>? = null,
    @c_2("translate") var textureCategoryTitleTranslates: List<TextureCategoryTitle>? = null
)

package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import g6.c_2

/**
 * Unlike TextureCategory, both fields are non-null with no defaults.
 */
data class TextureCategoryTitle(
    @c_2("name") val name: String,
    @c_2("code") val code: String,
)

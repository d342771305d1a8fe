/*
 * Holds one texture category, with its default name, its per-language titles, a numeric id and an
 * optional promotion flag.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model

import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureCategoryTitle

data class TextureCategoryDataInfo(
    val translate: List<TextureCategoryTitle>?,
    val categoryName: String?,
    val categoryId: Int,
    val isPromoted: Boolean?
)

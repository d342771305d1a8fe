/*
 * Holds a category's id, fallback name and per-language titles, which are chosen by language code.
 */
package net.branera.imagefxlib.model

import net.branera.imagefxlib.japper.FxCategoryTitle

data class FXCategoryDataInfo(
    val translate: List<FxCategoryTitle>?,
    val categoryName: String?,
    val categoryId: Int
)

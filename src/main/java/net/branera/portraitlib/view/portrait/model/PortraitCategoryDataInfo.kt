/*
 * Holds one category's id, optional name, optional list of PortraitCategoryTitle entries and
 * nullable promoted flag.
 */
package net.branera.portraitlib.view.portrait.model

import net.branera.portraitlib.view.portrait.japper.PortraitCategoryTitle

data class PortraitCategoryDataInfo(
    val translate: List<PortraitCategoryTitle>?,
    val categoryName: String?,
    val categoryId: Int,
    val isPromoted: Boolean?
)

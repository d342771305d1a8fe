/*
 * Describes one background category: its translated titles, name, numeric id and an optional
 * promotion flag.
 */
package app.background2

import net.branera.segmentationuilib.views.background.japper.BackgroundCategoryTitle

data class BackgroundCategoryDataInfo(
    val translate: List<BackgroundCategoryTitle>?,
    val categoryName: String?,
    val categoryId: Int,
    val isPromoted: Boolean?
)

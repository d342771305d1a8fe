package net.branera.imagedriplib.view.drip.model

import net.branera.imagedriplib.view.drip.japper.DripCategoryTitle

/**
 * A model class holds the category data used to translate.
 *
 * @property translate The category name translation information.
 * @property categoryName The default category name.
 * @property categoryId The category id.
 * @property isPromoted True if the category is the promoted one, false otherwise.
 */
data class DripCategoryDataInfo(val translate: MutableList<DripCategoryTitle>?, val categoryName: String?,
                                val categoryId: Int, val isPromoted: Boolean?)

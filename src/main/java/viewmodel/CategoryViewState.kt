package viewmodel

import shapes.ShapesData

/**
 * The spiral catalogue for the category tabs of the spiral list.
 */
data class CategoryViewState(val categoryData: ShapesData)

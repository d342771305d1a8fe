package shapes

import shape.ShapeDataModel

/**
 * The spiral catalogue as the list shows it: every shape in category order, the categories, and
 * for each category (same order) the list position of its first shape, which the category tabs
 * scroll to.
 */
data class ShapesData(
    val shapeDataModels: List<ShapeDataModel>,
    val categories: List<ShapeCategory>,
    val tabItems: List<Int>
) {
    companion object {
        fun empty() = ShapesData(emptyList(), emptyList(), emptyList())
    }
}

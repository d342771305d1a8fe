package net.branera.segmentationuilib.views.spiral.japper

import android.content.Context
import app.merge.Combiner
import net.branera.billinglib.Status
import net.branera.imagedriplib.view.main.model.Origin
import shape.ShapeDataModel
import shapes.ShapeCategory
import shapes.ShapesData

/**
 * Joins the bundled catalogue (first) and the remote one (second) into the spiral list data.
 * Categories keep their order, bundled ones first; a remote category whose id is already bundled
 * only adds the shapes that the bundled one lacks. Each category's start index counts the "no
 * spiral" entry that the list puts at position 0.
 */
class ShapeCombineMapper(private val appContext: Context) : Combiner<ShapeResponse, ShapeResponse, ShapesData> {

    override fun combine(first: ShapeResponse?, second: ShapeResponse?, status: Status): ShapesData {
        val categories = LinkedHashMap<Int, Pair<Category, MutableList<ShapeDataModel>>>()
        addCategories(categories, first, Origin.ASSET)
        addCategories(categories, second, Origin.REMOTE)

        val shapeDataModels = mutableListOf<ShapeDataModel>()
        val shapeCategories = mutableListOf<ShapeCategory>()
        val tabItems = mutableListOf<Int>()
        categories.values.forEach { (category, models) ->
            if (models.isEmpty()) return@forEach
            tabItems += shapeDataModels.size + 1
            shapeCategories += ShapeCategory(
                category.id,
                category.name,
                category.shapeCategoryTitleTranslates,
                category.premium
            )
            shapeDataModels += models
        }
        return ShapesData(shapeDataModels, shapeCategories, tabItems)
    }

    private fun addCategories(
        categories: LinkedHashMap<Int, Pair<Category, MutableList<ShapeDataModel>>>,
        response: ShapeResponse?,
        origin: Origin
    ) {
        response?.categories?.forEach { category ->
            val models = categories.getOrPut(category.id) { category to mutableListOf() }.second
            category.shapes?.forEach { shape ->
                if (!shape.isEmpty() && models.none { it.shape.shapeId == shape.shapeId }) {
                    models += ShapeDataModel(shape, origin)
                }
            }
        }
    }
}

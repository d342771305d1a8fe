package net.branera.segmentationuilib.views.background.japper

import app.background2.BackgroundCategoryDataInfo
import app.background2.BackgroundDataWrapper
import app.background2.BackgroundSelection
import app.merge.Combiner
import net.branera.billinglib.Status
import net.branera.imagedriplib.view.main.model.Origin

/**
 * Joins the bundled catalogue (first) and the remote one (second) into the background list data.
 * Categories keep their order, bundled ones first; a remote category whose id is already bundled
 * only adds the backgrounds that the bundled one lacks. Each category's start index counts the
 * "none" and "custom" entries that the list puts at positions 0 and 1.
 */
class BackgroundCombineMapper : Combiner<BackgroundResponse, BackgroundResponse, BackgroundDataWrapper> {

    override fun combine(first: BackgroundResponse?, second: BackgroundResponse?, status: Status): BackgroundDataWrapper {
        val categories = LinkedHashMap<Int, Pair<BackgroundCategory, MutableList<BackgroundSelection>>>()
        addCategories(categories, first, Origin.ASSET)
        addCategories(categories, second, Origin.REMOTE)

        val models = mutableListOf<BackgroundSelection>()
        val categoryInfos = mutableListOf<BackgroundCategoryDataInfo>()
        val startIndexes = mutableListOf<Int>()
        categories.values.forEach { (category, selections) ->
            if (selections.isEmpty()) return@forEach
            startIndexes += models.size + FIXED_ITEM_COUNT
            categoryInfos += BackgroundCategoryDataInfo(
                category.backgroundCategoryTitleTranslates,
                category.name,
                category.id,
                category.premium
            )
            models += selections
        }
        return BackgroundDataWrapper(models, categoryInfos, startIndexes)
    }

    private fun addCategories(
        categories: LinkedHashMap<Int, Pair<BackgroundCategory, MutableList<BackgroundSelection>>>,
        response: BackgroundResponse?,
        origin: Origin
    ) {
        response?.categories?.forEach { category ->
            val selections = categories.getOrPut(category.id) { category to mutableListOf() }.second
            category.backgrounds?.forEach { background ->
                if (!background.isEmpty() &&
                    selections.none { it.background.backgroundId == background.backgroundId }
                ) {
                    selections += BackgroundSelection(background, origin)
                }
            }
        }
    }

    companion object {
        /** The "none" and "custom" entries before the catalogue in the list. */
        private const val FIXED_ITEM_COUNT = 2
    }
}

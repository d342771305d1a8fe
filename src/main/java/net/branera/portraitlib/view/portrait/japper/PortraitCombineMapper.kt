/*
 * Flattens the asset catalogue and then the remote one into one portrait list, tagging each
 * portrait with its origin. It builds the category infos and the start indexes in step, one entry
 * of each per category. A null response or a null categories list adds nothing, and status is not
 * read.
 */
package net.branera.portraitlib.view.portrait.japper

import app.merge.Combiner
import net.branera.billinglib.Status
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.portraitlib.view.portrait.model.PortraitCategoryDataInfo
import net.branera.portraitlib.view.portrait.model.PortraitDataModel
import net.branera.portraitlib.view.portrait.model.PortraitDataWrapper

/**
 * Asset categories come before remote ones. Each category records the list index of its first
 * portrait, counting the "none" cell that the list shows first (hence the + 1).
 */
class PortraitCombineMapper : Combiner<PortraitResponse, PortraitResponse, PortraitDataWrapper> {

    override fun combine(
        first: PortraitResponse?,
        second: PortraitResponse?,
        status: Status
    ): PortraitDataWrapper {
        val portraits = arrayListOf<PortraitDataModel>()
        val categories = arrayListOf<PortraitCategoryDataInfo>()
        val categoryIndexes = arrayListOf<Int>()
        // Example: asset categories of 3 and 2 portraits get start indexes 1 and 4, since the
        // index is taken before the portraits are added; a category with null portraits gets the
        // same start index as the category after it.
        val add = { category: PortraitCategory, origin: Origin ->
            categoryIndexes.add(portraits.size + 1)
            categories.add(
                PortraitCategoryDataInfo(category.translate, category.name, category.id, category.premium)
            )
            category.portraits?.forEach { portraits.add(PortraitDataModel(it, origin)) }
        }
        first?.categories?.forEach { add(it, Origin.ASSET) }
        second?.categories?.forEach { add(it, Origin.REMOTE) }
        return PortraitDataWrapper(
            portraitDataModelList = portraits,
            categoryItemList = categories,
            categoryPortraitIndexMap = categoryIndexes
        )
    }
}

/*
 * Merges the asset and remote drip responses into one DripDataWrapper, with the asset categories
 * first and each drip tagged with its origin. Each category appends its start index and its info
 * before its drips, so the two category lists stay aligned by position.
 */
package net.branera.imagedriplib.view.drip.japper

import app.merge.Combiner
import net.branera.billinglib.Status
import net.branera.imagedriplib.view.drip.model.DripCategoryDataInfo
import net.branera.imagedriplib.view.drip.model.DripDataModel
import net.branera.imagedriplib.view.drip.model.DripDataWrapper
import net.branera.imagedriplib.view.main.model.Origin

/**
 * Puts the asset categories before the remote ones. For every category it records the list
 * position of its first drip.
 */
class DripCombineMapper : Combiner<DripResponse, DripResponse, DripDataWrapper> {

    override fun combine(first: DripResponse?, second: DripResponse?, status: Status): DripDataWrapper {
        val wrapper = DripDataWrapper.empty()
        // A null response or a null category list adds nothing from that source.
        first?.categories?.forEach { addCategory(wrapper, it, Origin.ASSET) }
        second?.categories?.forEach { addCategory(wrapper, it, Origin.REMOTE) }
        return wrapper
    }

    private fun addCategory(wrapper: DripDataWrapper, category: DripCategory, origin: Origin) {
        // This is read before this category's drips are added, so after a first category of 3
        // drips the second one starts at 3.
        wrapper.categoryDripIndexMap.add(wrapper.dripDataModelList.size)
        wrapper.categoryItemList.add(
            DripCategoryDataInfo(
                category.dripCategoryTitleTranslates?.toMutableList(),
                category.name,
                category.id,
                category.premium
            )
        )
        category.drips?.forEach { wrapper.dripDataModelList.add(DripDataModel(it, origin)) }
    }
}

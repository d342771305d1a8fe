package net.branera.imagefxlib.japper

import app.merge.Combiner
import net.branera.billinglib.Status
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imagefxlib.model.FXCategoryDataInfo
import net.branera.imagefxlib.model.FXDataModel
import net.branera.imagefxlib.model.FXDataWrapper

/**
 * Puts the asset categories before the remote ones. For every category it records the list
 * position of its first effect; position 0 of the list is the "none" item, so effects start at 1.
 */
class FXCombineMapper : Combiner<FXResponse, FXResponse, FXDataWrapper> {

    override fun combine(first: FXResponse?, second: FXResponse?, status: Status): FXDataWrapper {
        val wrapper = FXDataWrapper.empty()
        first?.categories?.forEach { addCategory(wrapper, it, Origin.ASSET) }
        second?.categories?.forEach { addCategory(wrapper, it, Origin.REMOTE) }
        return wrapper
    }

    private fun addCategory(wrapper: FXDataWrapper, category: FXCategory, origin: Origin) {
        wrapper.categoryBackgroundIndexMap.add(wrapper.fxDataModelList.size + 1)
        wrapper.categoryItemList.add(FXCategoryDataInfo(category.translate, category.name, category.id))
        category.fxs?.forEach { wrapper.fxDataModelList.add(FXDataModel(it, origin)) }
    }
}

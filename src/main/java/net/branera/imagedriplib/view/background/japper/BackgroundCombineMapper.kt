package net.branera.imagedriplib.view.background.japper

import app.merge.Combiner
import net.branera.billinglib.Status
import net.branera.imagedriplib.view.background.model.BackgroundDataModel
import net.branera.imagedriplib.view.background.model.BackgroundDataWrapper
import net.branera.imagedriplib.view.main.model.Origin

/**
 * Puts the asset categories before the remote ones. Position 0 of the list the view model builds
 * is the "none" item, so each category's first background is recorded one place further on.
 */
class BackgroundCombineMapper : Combiner<BackgroundResponse, BackgroundResponse, BackgroundDataWrapper> {

    override fun combine(
        first: BackgroundResponse?,
        second: BackgroundResponse?,
        status: Status
    ): BackgroundDataWrapper {
        val wrapper = BackgroundDataWrapper.empty()
        first?.categories?.forEach { addCategory(wrapper, it, Origin.ASSET) }
        second?.categories?.forEach { addCategory(wrapper, it, Origin.REMOTE) }
        return wrapper
    }

    private fun addCategory(wrapper: BackgroundDataWrapper, category: BackgroundCategory, origin: Origin) {
        wrapper.categoryBackgroundIndexMap.add(wrapper.backgroundDataModelList.size + 1)
        wrapper.categoryNameList.add(category.name)
        category.backgrounds?.forEach {
            wrapper.backgroundDataModelList.add(BackgroundDataModel(it, origin))
        }
    }
}

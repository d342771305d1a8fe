package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import app.merge.Combiner
import net.branera.billinglib.Status
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureCategoryDataInfo
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureDataModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureDataWrapper

/**
 * Puts the bundled categories first, then the remote ones whose id is not bundled, and flattens
 * their textures into one list. For each category it records the list index where its textures
 * start, so the category tabs can follow the list.
 */
class TextureCombineMapper : Combiner<TextureResponse, TextureResponse, TextureDataWrapper> {

    override fun combine(
        asset: TextureResponse?,
        remote: TextureResponse?,
        status: Status
    ): TextureDataWrapper {
        val textures = ArrayList<TextureDataModel>()
        val categories = ArrayList<TextureCategoryDataInfo>()
        val startIndices = ArrayList<Int>()
        val seenIds = HashSet<Int>()

        fun addCategory(category: TextureCategory, origin: Origin) {
            if (!seenIds.add(category.id)) return
            val items = category.textures.orEmpty().filterNot { it.isEmpty }
            // A category without textures would get a tab that points nowhere.
            if (items.isEmpty()) return
            startIndices.add(textures.size)
            categories.add(
                TextureCategoryDataInfo(
                    translate = category.textureCategoryTitleTranslates,
                    categoryName = category.name,
                    categoryId = category.id,
                    isPromoted = category.promoted
                )
            )
            items.forEach { textures.add(TextureDataModel(it, origin)) }
        }

        asset?.categories?.forEach { addCategory(it, Origin.ASSET) }
        remote?.categories?.forEach { addCategory(it, Origin.REMOTE) }
        return TextureDataWrapper(textures, categories, startIndices)
    }
}

package net.branera.stickerlibdata.data.asset.model

import androidx.annotation.DrawableRes
import net.branera.stickerlibdata.data.StickerCategory
import net.branera.stickerlibdata.data.common.model.CollectionMetadata

/**
 * A category shipped with the app; its icon is a drawable. Its name is resolved from its id by
 * the asset category source, so categoryName stays empty here.
 */
class AssetStickerCategory(
        val id: String,
        var order: Int,
        @DrawableRes val iconId: Int,
        override val spanCount: Int = DEFAULT_SPAN_COUNT,
        val collections: MutableList<CollectionMetadata>,
        override val displayType: String = DISPLAY_TYPE_GRID
) : StickerCategory {

    companion object {
        const val DEFAULT_SPAN_COUNT = 6
        const val DISPLAY_TYPE_GRID = "grid"
    }

    override val categoryId: String
        get() = id

    override val collectionMetadataList: MutableList<CollectionMetadata>
        get() = collections

    override var categoryIndex: Int
        get() = order
        set(value) {
            order = value
        }

    override val categoryName: String
        get() = ""
}

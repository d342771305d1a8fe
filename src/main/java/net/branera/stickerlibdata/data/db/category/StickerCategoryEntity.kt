package net.branera.stickerlibdata.data.db.category

import net.branera.stickerlibdata.data.StickerCategory
import net.branera.stickerlibdata.data.common.model.CollectionMetadata

/**
 * A fetched category as stored on the device; its icon is a remote url.
 */
class StickerCategoryEntity(
        override val categoryId: String,
        override val collectionMetadataList: MutableList<CollectionMetadata>,
        override val categoryName: String,
        val iconUrl: String,
        override var categoryIndex: Int,
        override val displayType: String,
        override val spanCount: Int,
        var availableAppTypes: MutableList<String>,
        var abGroup: MutableList<String>
) : StickerCategory

package net.branera.stickerlibdata.data

import net.branera.stickerlibdata.data.common.model.CollectionMetadata

/**
 * A tab of the sticker keyboard: built in (asset) or fetched and stored locally. Categories are
 * shown in ascending categoryIndex.
 */
interface StickerCategory {
    val categoryId: String
    val collectionMetadataList: MutableList<CollectionMetadata>
    var categoryIndex: Int
    val categoryName: String
    val displayType: String
    val spanCount: Int
}

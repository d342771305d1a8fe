package net.branera.stickerlibdata.data.remote.model

import net.branera.stickerlibdata.data.common.model.CollectionMetadata

/**
 * A category as the sticker service sends it (sticker_categories.json). availableAppTypes and
 * abGroup may be missing from the json and so be null.
 */
data class RemoteStickerCategory(
        val categoryId: String,
        val collectionMetadataList: MutableList<CollectionMetadata>,
        val categoryName: String,
        val iconUrl: String,
        val categoryIndex: Int,
        val displayType: String,
        val spanCount: Int,
        val availableAppTypes: MutableList<String>?,
        val abGroup: MutableList<String>?
)

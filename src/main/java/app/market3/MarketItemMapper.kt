/*
 * Turns remote sticker market items into database entities, one entity per item in the same order.
 * Most fields are copied from the item's group data or its category.
 */
package app.market3

import java.util.ArrayList
import net.branera.stickerlibdata.data.db.market.StickerMarketEntity
import net.branera.stickerlibdata.data.remote.model.RemoteStickerMarketItem

object MarketItemMapper {

    fun mapToEntities(remoteStickerMarketItemList: List<RemoteStickerMarketItem>): List<StickerMarketEntity> =
        remoteStickerMarketItemList.map { toEntity(it) }

    private fun toEntity(remoteStickerMarketItem: RemoteStickerMarketItem) = StickerMarketEntity(
        groupId = remoteStickerMarketItem.marketGroupId,
        collectionMetadataList = remoteStickerMarketItem.remoteStickerCategory.collectionMetadataList,
        previewImageUrl = remoteStickerMarketItem.marketGroupPreviewImage,
        collectionDetailImageUrl = remoteStickerMarketItem.marketDetailCoverImage,
        availableType = remoteStickerMarketItem.availableType.name,
        categoryId = remoteStickerMarketItem.remoteStickerCategory.categoryId,
        collectionId = remoteStickerMarketItem.remoteStickerCategory.collectionMetadataList.getOrNull(
            0
        )?.collectionId ?: -1,
        name = remoteStickerMarketItem.remoteStickerCategory.categoryName,
        iconUrl = remoteStickerMarketItem.remoteStickerCategory.iconUrl,
        categoryIndex = remoteStickerMarketItem.remoteStickerCategory.categoryIndex,
        displayType = remoteStickerMarketItem.remoteStickerCategory.displayType,
        span = remoteStickerMarketItem.remoteStickerCategory.spanCount,
        abTestGroup = remoteStickerMarketItem.remoteStickerCategory.abGroup ?: ArrayList(),
        availableAppTypes = remoteStickerMarketItem.remoteStickerCategory.availableAppTypes
            ?: ArrayList(),
    )
}

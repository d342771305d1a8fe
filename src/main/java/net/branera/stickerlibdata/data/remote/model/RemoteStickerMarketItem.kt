package net.branera.stickerlibdata.data.remote.model

import net.branera.stickerlibdata.data.common.AvailableType

/**
 * One pack of the sticker market (sticker_market.json): its category and its images.
 */
data class RemoteStickerMarketItem(
        val marketGroupId: String,
        val remoteStickerCategory: RemoteStickerCategory,
        val marketGroupPreviewImage: String,
        val marketDetailCoverImage: String,
        val availableType: AvailableType
)

package net.branera.stickerlibdata.data.asset.model

import androidx.annotation.StringRes
import net.branera.stickerlibdata.data.StickerCollection

/**
 * A collection shipped with the app. Built-in collections are free. collectionNameRes -1 means
 * the collection has no name.
 */
data class AssetStickerCollection(
        override val collectionId: Int,
        val stickers: List<AssetSticker>,
        @StringRes val collectionName: Int = -1,
        override val isPremium: Boolean = false
) : StickerCollection {

    val stickerList: List<AssetSticker>
        get() = stickers

    val collectionNameRes: Int
        get() = collectionName

    companion object {
        /**
         * Placeholder for an unknown id: id -1, no stickers and no name.
         */
        fun empty(): AssetStickerCollection = AssetStickerCollection(-1, emptyList())
    }
}

/*
 * Converts a remote sticker collection into the local database entity, mapping each remote sticker
 * to a local one in the same order.
 */
package app.sticker2

import net.branera.stickerlibdata.data.db.collection.LocalSticker
import net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity
import net.branera.stickerlibdata.data.remote.model.RemoteSticker
import net.branera.stickerlibdata.data.remote.model.RemoteStickerCollection

object StickerCollectionMapper {

    fun toEntity(stickerCollection: RemoteStickerCollection): StickerCollectionEntity {

        // A null availableAppTypes becomes a new empty list. The final argument is always passed
        // as 0.
        return StickerCollectionEntity(
                stickerCollection.collectionId,
                stickerCollection.isPremium,
                stickerCollection.collectionName,
                toLocalStickers(stickerCollection.collectionStickers),
                stickerCollection.availableAppTypes ?: ArrayList(),
                stickerCollection.localeNames,
                0)
    }

    fun toLocalSticker(remoteSticker: RemoteSticker): LocalSticker {
        // Only the sticker URL is carried over, and the second field starts as null.
        return LocalSticker(
                remoteSticker.stickerUrl,
                null)
    }

    fun toLocalStickers(remoteStickers: List<RemoteSticker>): MutableList<LocalSticker> {
        // A fresh mutable list is built on each call, so an empty input gives an empty list that
        // the caller may add to.
        val localStickers = mutableListOf<LocalSticker>()

        remoteStickers.forEach { localStickers.add(toLocalSticker(it)) }

        return localStickers
    }
}

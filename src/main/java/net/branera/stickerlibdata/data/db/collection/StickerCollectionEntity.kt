/*
 * Local record of a sticker collection that implements StickerCollection. It holds its stickers,
 * app types and locale names as lists. isDownloaded is an Int flag, and only the value 1 counts as
 * downloaded.
 */
package net.branera.stickerlibdata.data.db.collection

import net.branera.stickerlibdata.data.StickerCollection
import net.branera.stickerlibdata.data.remote.model.LocaleName

class StickerCollectionEntity(
    override val collectionId: Int,
    override val isPremium: Boolean,
    val collectionName: String,
    var collectionStickers: List<LocalSticker>,
    var availableAppTypes: MutableList<String>,
    val localeNames: MutableList<LocaleName>,
    var isDownloaded: Int
) : StickerCollection {

    companion object {

        /**
         * Placeholder with id -1 and isDownloaded 0, emitted first by
         * LocalCollectionDataSource.getStickerCollection.
         */
        fun empty(): StickerCollectionEntity {
            return StickerCollectionEntity(
                -1,
                false,
                "",
                mutableListOf(),
                mutableListOf(),
                mutableListOf(),
                0
            )
        }
    }

    fun isStickersDownloaded(): Boolean {
        return isDownloaded == 1
    }
}

/*
 * Snapshot of one collection's download progress that can stand in wherever a StickerCollection is
 * expected. Each factory copies the entity's fields and differs only in the loaded and total
 * counts. empty() gives a placeholder with id -1 and zero counts.
 */
package collections.state

import net.branera.stickerlibdata.data.StickerCollection
import net.branera.stickerlibdata.data.db.collection.LocalSticker
import net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity
import net.branera.stickerlibdata.data.remote.model.LocaleName

class CollectionState(
    override val collectionId: Int,
    override val isPremium: Boolean,
    val collectionName: String,
    var collectionStickers: List<LocalSticker>,
    var availableAppTypes: List<String>,
    val localeNames: List<LocaleName>,
    val downloadCount: Int,
    val loadedCount: Int,
    val totalCount: Int
) : StickerCollection {

    /**
     * For example, 3 of 10 loaded is false. empty() gives 0 == 0, which is true, and so do
     * fromEntity and fromLoadedEntity, since both set the two counts to the sticker count.
     */
    val isFullyLoaded: Boolean
        get() = loadedCount == totalCount

    companion object {

        fun fromEntity(collectionEntity: StickerCollectionEntity): CollectionState {
            return CollectionState(
                collectionEntity.collectionId, collectionEntity.isPremium,
                collectionEntity.collectionName, collectionEntity.collectionStickers,
                collectionEntity.availableAppTypes, collectionEntity.localeNames,
                collectionEntity.isDownloaded, collectionEntity.collectionStickers.size,
                collectionEntity.collectionStickers.size
            )
        }

        /**
         * progress is taken as-is, without clamping, while totalCount stays the sticker count. A
         * progress above the size therefore never counts as fully loaded.
         */
        fun fromEntityWithProgress(collectionEntity: StickerCollectionEntity, progress: Int): CollectionState {
            return CollectionState(
                collectionEntity.collectionId, collectionEntity.isPremium,
                collectionEntity.collectionName, collectionEntity.collectionStickers,
                collectionEntity.availableAppTypes, collectionEntity.localeNames,
                collectionEntity.isDownloaded, progress, collectionEntity.collectionStickers.size
            )
        }

        /**
         * Fresh mutable lists are built on each call, so placeholders share no lists.
         */
        fun empty(): CollectionState {
            return CollectionState(
                -1, false, "",
                mutableListOf(), mutableListOf(),
                mutableListOf(), 0,
                0, 0
            )
        }

        /**
         * Builds the same values as fromEntity; putError uses it so an error still carries the
         * collection id.
         */
        fun fromLoadedEntity(collectionEntity: StickerCollectionEntity): CollectionState {
            return CollectionState(
                collectionEntity.collectionId, collectionEntity.isPremium,
                collectionEntity.collectionName, collectionEntity.collectionStickers,
                collectionEntity.availableAppTypes, collectionEntity.localeNames,
                collectionEntity.isDownloaded, collectionEntity.collectionStickers.size,
                collectionEntity.collectionStickers.size
            )
        }
    }
}

package net.branera.stickerlibdata.data.db.collection

import io.reactivex.Flowable

/**
 * Access to the sticker_collection table: the fetched collections and their download state.
 */
interface StickerCollectionDao {
    /**
     * Emits again whenever the table changes.
     */
    fun getDownloadedStickerCollectionIds(): Flowable<List<Int>>

    /**
     * Emits the stored collection, and again on every change of the table; emits nothing while
     * the collection is not stored.
     */
    fun getStickerCollection(collectionId: Int): Flowable<StickerCollectionEntity>

    /**
     * Number of rows with this id: 0 or 1.
     */
    fun isCollectionExist(collectionId: Int): Int

    fun insertCollection(collectionEntity: StickerCollectionEntity)

    fun clearStickerCollection(collectionId: Int)
}

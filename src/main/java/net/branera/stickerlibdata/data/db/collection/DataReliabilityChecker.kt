/*
 * Checks whether a stored sticker collection's downloaded sticker files are still on disk and
 * reports the answer through a Single. isCollectionReliable asks the DAO whether the collection
 * row exists, loads it once and hands it to the private file check. A collection with no row
 * counts as reliable.
 */
package net.branera.stickerlibdata.data.db.collection

import java.io.File

import errorreporting.ErrorLogger

import io.reactivex.Single
import io.reactivex.SingleEmitter

class DataReliabilityChecker(private val stickerCollectionDao: StickerCollectionDao) {

    fun isCollectionReliable(collectionId: Int): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> ->

            if (stickerCollectionDao.isCollectionExist(collectionId) > 0) {
                // firstOrError takes only the first emission and fails if the stream completes
                // empty; the failure is logged and then forwarded to the caller.
                stickerCollectionDao.getStickerCollection(collectionId).firstOrError().subscribe(
                    { collectionEntity: StickerCollectionEntity ->
                        emitter.onSuccess(isCollectionStickersExistInCache(collectionEntity))
                    },
                    { error ->
                        ErrorLogger.log(error)
                        emitter.onError(error)
                    })
            } else {
                // A collection that is not stored has no files that could be missing, so the
                // answer is true.
                emitter.onSuccess(true)
            }
        }
    }

    private fun isCollectionStickersExistInCache(collectionEntity: StickerCollectionEntity): Boolean {
        for (index in collectionEntity.collectionStickers.indices) {
            // The files are only checked when isDownloaded is 1. With isDownloaded 0 and three
            // stickers, no file is checked and the method returns true.
            if (collectionEntity.isStickersDownloaded()) {
                val localSticker = collectionEntity.collectionStickers[index]

                if (!File(localSticker.filePath).exists()) {
                    return false
                }
            }
        }
        return true
    }
}

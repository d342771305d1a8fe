package net.branera.stickerlibdata.data.db.collection

import db.Schedulers

import io.reactivex.BackpressureStrategy

import net.branera.stickerlibdata.data.StickerCollection

import qa.Completable2
import qa.FileEmitter
import qa.FileTask
import qa.Single
import qa.CompletableEmitter
import qa.ThumbnailEmitter

import uc.Resource

class LocalCollectionDataSource(private val stickerCollectionDao: StickerCollectionDao) {

    fun getDownloadedStickerCollectionIds(): FileTask<List<Int>> {
        return FileTask.create({ emitter: FileEmitter<List<Int>> ->
            emitter.onNext(ArrayList())
            stickerCollectionDao.getDownloadedStickerCollectionIds().subscribeOn(Schedulers.io())
                .subscribe { collectionIds ->
                    emitter.onNext(collectionIds)
                }
        }, BackpressureStrategy.LATEST)
    }

    fun getStickerCollection(collectionId: Int): FileTask<Resource<StickerCollection>> {
        return FileTask.create({ emitter: FileEmitter<Resource<StickerCollection>> ->
            emitter.onNext(Resource.success(StickerCollectionEntity.empty()))
            stickerCollectionDao.getStickerCollection(collectionId)
                .subscribe { collection ->
                    emitter.onNext(Resource.success(collection))
                }
        }, BackpressureStrategy.BUFFER)
    }

    fun removeStickerCollection(collectionId: Int): Single {
        return Single.create { emitter: CompletableEmitter ->
            stickerCollectionDao.clearStickerCollection(collectionId)
            emitter.onComplete()
        }
    }

    fun saveCollection(collectionEntity: StickerCollectionEntity): Completable2<Int> {
        return Completable2.create { emitter: ThumbnailEmitter<Int> ->
            stickerCollectionDao.insertCollection(collectionEntity)
            // Emits the id of the entity passed in, not a value read back after the insert.
            emitter.onSuccess(collectionEntity.collectionId)
        }
    }
}

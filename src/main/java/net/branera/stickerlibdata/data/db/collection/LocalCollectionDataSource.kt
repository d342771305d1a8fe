/*
 * Wraps the collection DAO in Rx types for reading, saving and removing collections. Each Flowable
 * reader first emits a placeholder: an empty id list, or an empty entity wrapped as success.
 * Subscribers get a value before the query answers, and each later DAO emission is then passed on.
 * The inner subscription is handed to setDisposable, so disposing the outer stream cancels it.
 * Removal and saving call the DAO directly inside create, on whichever thread subscribes.
 */
package net.branera.stickerlibdata.data.db.collection

import io.reactivex.schedulers.Schedulers

import io.reactivex.BackpressureStrategy

import net.branera.stickerlibdata.data.StickerCollection

import io.reactivex.Single
import io.reactivex.FlowableEmitter
import io.reactivex.Flowable
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.SingleEmitter

import app.billing.Resource

class LocalCollectionDataSource(private val stickerCollectionDao: StickerCollectionDao) {

    fun getDownloadedStickerCollectionIds(): Flowable<List<Int>> {
        return Flowable.create({ emitter: FlowableEmitter<List<Int>> ->
            emitter.onNext(ArrayList())
            // Only this query is moved to Schedulers.io(). LATEST keeps just the newest id list
            // when the downstream is slower than the DAO.
            emitter.setDisposable(stickerCollectionDao.getDownloadedStickerCollectionIds().subscribeOn(Schedulers.io())
                .subscribe { collectionIds ->
                    emitter.onNext(collectionIds)
                })
        }, BackpressureStrategy.LATEST)
    }

    fun getStickerCollection(collectionId: Int): Flowable<Resource<StickerCollection>> {
        return Flowable.create({ emitter: FlowableEmitter<Resource<StickerCollection>> ->
            emitter.onNext(Resource.success(StickerCollectionEntity.empty()))
            // BUFFER keeps every emitted collection, so a slow subscriber sees each change in
            // order.
            emitter.setDisposable(stickerCollectionDao.getStickerCollection(collectionId)
                .subscribe { collection ->
                    emitter.onNext(Resource.success(collection))
                })
        }, BackpressureStrategy.BUFFER)
    }

    fun removeStickerCollection(collectionId: Int): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            stickerCollectionDao.clearStickerCollection(collectionId)
            emitter.onComplete()
        }
    }

    fun saveCollection(collectionEntity: StickerCollectionEntity): Single<Int> {
        return Single.create { emitter: SingleEmitter<Int> ->
            stickerCollectionDao.insertCollection(collectionEntity)
            // The id returned comes from the entity that was passed in, not from the insert.
            emitter.onSuccess(collectionEntity.collectionId)
        }
    }
}

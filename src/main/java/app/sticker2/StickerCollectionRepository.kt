/*
 * Sticker collections are gathered from bundled assets, a local store and a remote source, and
 * fetch and download state is tracked in two separate caches. syncCollections combines asset,
 * local, fetching and downloading state for every requested collection into one stream, then
 * starts a background refresh that writes loading, success or error into the fetching cache and
 * saves fetched collections locally. downloadCollection fetches every sticker file, reports
 * progress to the downloading cache after each file, and saves the collection marked as
 * downloaded.
 */
package app.sticker2

import apptype.AppTypeChecker
import collections.state.CollectionStateCache
import data.collection.CollectionStateStore
import assets.AssetManagerHelper
import repository.RepositoryHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import errorreporting.ErrorLogger
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import net.branera.stickerlibdata.data.common.model.CollectionMetadata
import net.branera.stickerlibdata.data.db.collection.LocalCollectionDataSource
import net.branera.stickerlibdata.data.db.collection.LocalSticker
import net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity
import net.branera.stickerlibdata.data.preferences.StickerKeyboardPreferences
import net.branera.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import net.branera.stickerlibdata.data.remote.model.RemoteStickerCollection

class StickerCollectionRepository(
    val assetCollectionDataSource: AssetCollectionDataSource,
    val remoteCollectionDataSource: RemoteCollectionDataSource,
    val localCollectionDataSource: LocalCollectionDataSource,
    val downloadingCacheController: CollectionStateCache,
    val fetchingCacheController: CollectionStateStore,
    val stickerKeyboardPreferences: StickerKeyboardPreferences,
    val fileDownloader: AssetManagerHelper
) {

    fun syncCollections(
        collectionMetadataList: List<CollectionMetadata>,
        repositoryHandler: RepositoryHandler
    ): Observable<Any> {
        return Observable.create { emitter ->
            if (collectionMetadataList.isEmpty()) return@create
            // Asset, local, fetching and downloading state of every collection, combined into one emission
            val list = collectionMetadataList.flatMap { metadata ->
                listOf(
                    assetCollectionDataSource.getStickerCollection(metadata.collectionId),
                    localCollectionDataSource.getStickerCollection(metadata.collectionId).toObservable(),
                    fetchingCacheController.observeCollection(metadata.collectionId),
                    downloadingCacheController.observeCollection(metadata.collectionId)
                )
            }

            // combineLatest gets four sources per collection in asset, local, fetching,
            // downloading order (three collections give twelve), and emits only after every source
            // has emitted at least once.
            emitter.setDisposable(
                Observable.combineLatest(list, StickerCollectionFilter())
                    .subscribeOn(Schedulers.io())
                    .subscribe(emitter::onNext, emitter::onError)
            )
            // The refresh runs on its own subscription, which is not attached to the emitter, so
            // disposing the returned observable does not stop it.
            processMetadataList(collectionMetadataList, repositoryHandler)
        }
    }

    fun removeCollection(collectionId: Int): Completable =
        localCollectionDataSource.removeStickerCollection(collectionId)

    fun downloadCollection(stickerCollectionEntity: StickerCollectionEntity) {
        // IntRef lets the lambda below increment a counter captured from this method.
        val totalDownloadedSticker = Ref.IntRef()
        // putProgress below registers the collection, so a second call made while a download is
        // running returns here instead of downloading twice.
        if (downloadingCacheController.hasCollection(stickerCollectionEntity.collectionId)) return

        downloadingCacheController.putProgress(stickerCollectionEntity, totalDownloadedSticker.element)

        Observable.just(Unit)
            .flatMapIterable { stickerCollectionEntity.collectionStickers }
            .flatMapSingle { sticker ->
                fileDownloader.download(sticker.stickerUrl)
                    .map { it.absolutePath }
                    .doOnSuccess {
                        // Pre-increment makes the first finished file report 1; with five stickers
                        // progress goes 0, 1, …, 5. flatMapSingle runs downloads concurrently, so
                        // files may finish in any order.
                        downloadingCacheController.putProgress(stickerCollectionEntity, ++totalDownloadedSticker.element)
                    }
                    .map { filePath -> sticker.apply { this.filePath = filePath } }
            }.toList()
            .map { stickers: List<LocalSticker> ->
                stickerCollectionEntity.apply { collectionStickers = stickers }
            }
            .flatMap { entity ->
                entity.isDownloaded = 1
                // isDownloaded is set before saving so the stored row is marked; the saved entity,
                // not the save result, is passed on.
                localCollectionDataSource.saveCollection(entity).map { entity }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { downloadingCacheController.putCollection(it) },
                { downloadingCacheController.putError(stickerCollectionEntity, it) }
            )
    }

    /**
     * Stores the current wall-clock time in milliseconds for the collection.
     */
    private fun saveUpdateTime(collection: StickerCollectionEntity) {
        stickerKeyboardPreferences.setCollectionUpdateTime(collection.collectionId, System.currentTimeMillis())
    }

    private fun processMetadataList(
        collectionMetadataList: List<CollectionMetadata>,
        repositoryHandler: RepositoryHandler
    ) {
        // Collections already in the fetching cache, or refused by
        // repositoryHandler.shouldRefresh, are skipped; the rest are marked loading, fetched,
        // mapped, saved and marked successful with their sticker count, and each saved collection
        // gets its update time stored. Errors reaching the subscriber are only logged.
        Observable.fromIterable(collectionMetadataList)
            .filter { metadata -> !fetchingCacheController.hasCollection(metadata.collectionId) }
            .filter { metadata -> repositoryHandler.shouldRefresh(metadata.collectionId.toString()) }
            .doOnNext { metadata -> fetchingCacheController.putLoading(metadata.collectionId) }
            .flatMapSingle { metadata -> fetchRemoteCollection(metadata) }
            .filter { !it.isEmpty }
            .map { StickerCollectionMapper.toEntity(it) }
            .doOnNext { if (!AppTypeChecker.isSupported(it.availableAppTypes)) fetchingCacheController.putSuccess(it.collectionId, 0) }
            .filter { AppTypeChecker.isSupported(it.availableAppTypes) }
            .flatMapSingle { saveCollectionThenReturn(it) }
            .doOnNext { fetchingCacheController.putSuccess(it.collectionId, it.collectionStickers.size) }
            .subscribeOn(Schedulers.io())
            .subscribe({ saveUpdateTime(it) }, { ErrorLogger.log(it) })
    }

    private fun saveCollectionThenReturn(entity: StickerCollectionEntity): Single<StickerCollectionEntity> =
        localCollectionDataSource.saveCollection(entity).map { entity }

    private fun fetchRemoteCollection(metadata: CollectionMetadata): Single<RemoteStickerCollection> =
        remoteCollectionDataSource.fetchCollection(metadata)
            .onErrorReturn {
                // The error is recorded per collection and replaced with an empty result, so one
                // failed fetch does not end the stream for the others.
                fetchingCacheController.putError(metadata.collectionId, it)
                // The empty result is dropped by the isEmpty filter in processMetadataList.
                RemoteStickerCollection.empty()
            }
}

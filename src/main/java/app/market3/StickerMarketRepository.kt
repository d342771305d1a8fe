/*
 * Keeps the local sticker market in step with the server and downloads one market item's
 * collections to the device. observeStickerMarket streams the locally stored market entries merged
 * with the ids of downloaded collections. It may also start a remote refresh whose filtered
 * results are saved locally rather than emitted, so they reach the subscriber only through the
 * local sources. syncMarketItem fetches each collection of one item, downloads every sticker file,
 * saves the collection and its category, and reports progress as Resource values in the
 * MarketCache keyed by the item's marketGroupId. Both methods return at once and run their work on
 * the io scheduler.
 */
package app.market3

import android.content.Context
import apptype.AppTypeChecker
import app.sticker2.StickerCollectionMapper
import io.reactivex.schedulers.Schedulers
import assets.AssetManagerHelper
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import locale.CountryResolver
import errorreporting.ErrorLogger
import app.market4.FetchingData
import app.market4.MarketCache
import net.branera.stickerlibdata.data.common.model.CollectionMetadata
import net.branera.stickerlibdata.data.db.category.LocalCategoryDataSource
import net.branera.stickerlibdata.data.db.collection.LocalCollectionDataSource
import net.branera.stickerlibdata.data.db.collection.LocalSticker
import net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity
import net.branera.stickerlibdata.data.db.market.LocalMarketDataSource
import net.branera.stickerlibdata.data.db.market.StickerMarketEntity
import net.branera.stickerlibdata.data.preferences.StickerKeyboardPreferences
import net.branera.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import net.branera.stickerlibdata.data.remote.market.RemoteMarketDataSource
import net.branera.stickerlibdata.data.remote.model.RemoteStickerCollection
import net.branera.stickerlibdata.data.remote.model.RemoteStickerMarketItem
import io.reactivex.Observable
import repository.RepositoryHandler
import app.billing.Resource

class StickerMarketRepository(
    private val context: Context,
    private val remoteMarketDataSource: RemoteMarketDataSource,
    private val fileDownloader: AssetManagerHelper,
    private val remoteCollectionDataSource: RemoteCollectionDataSource,
    private val localCollectionDataSource: LocalCollectionDataSource,
    private val localCategoryDataSource: LocalCategoryDataSource,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences,
    private val fetchingMarketCacheController: MarketCache,
    private val localMarketDataSource: LocalMarketDataSource
) {
    /**
     * Records the current wall-clock time in milliseconds against the collection id;
     * syncMarketItem calls it only after the collection has been saved.
     */
    private fun updateCollectionTime(collection: StickerCollectionEntity) {
        stickerKeyboardPreferences.setCollectionUpdateTime(collection.collectionId, System.currentTimeMillis())
    }

    /**
     * Returns before any network work finishes; progress, success and failure are published only
     * through fetchingMarketCacheController under marketGroupId, so callers read the cache to
     * follow the sync. All collections of the item write their updates to that one key,
     * interleaved in whatever order they finish.
     */
    fun syncMarketItem(marketItem: StickerMarketEntity) {
        // Count reported with the initial and error results. Each collection tracks its own
        // download progress below.
        var totalDownloadedSticker = 0
        // A result still loading or finished with success ends the call here. An error does not,
        // so a failed sync can be retried.
        if (fetchingMarketCacheController.hasResult(marketItem.marketGroupId)) {
            // hasResult is checked first; a null result from getResult falls through and restarts
            // the sync just as an error result does.
            val resource = fetchingMarketCacheController.getResult(marketItem.marketGroupId)
            if (resource != null && !resource.isError) return
        }
        // Marks the group as loading with zero of zero stickers before any request, so a second
        // call made while this one runs returns at the check above.
        fetchingMarketCacheController.putResult(marketItem.marketGroupId, Resource.loading(FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0)))
        // flatMapSingle fetches all collections concurrently. A failed fetch records an error for
        // the group and yields an empty collection, which the filter below drops, so the remaining
        // collections still download.
        Observable.fromIterable(marketItem.collectionMetadataList)
            .flatMapSingle { metadata: CollectionMetadata ->
                remoteCollectionDataSource.fetchCollection(metadata)
                    .onErrorReturn { fetchError: Throwable ->
                        fetchingMarketCacheController.putResult(
                            marketItem.marketGroupId,
                            Resource.error(FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0), fetchError)
                        )
                        RemoteStickerCollection.empty()
                    }
            }
            .filter { remoteCollection: RemoteStickerCollection -> !remoteCollection.isEmpty }
            .map { remoteCollection: RemoteStickerCollection -> StickerCollectionMapper.toEntity(remoteCollection) }
            .subscribeOn(Schedulers.io())
            .subscribe({ collection: StickerCollectionEntity ->
                    val downloadedInCollection = AtomicInteger(0)
                    // Sticker files download concurrently and flatMapSingle emits them in
                    // completion order, so the list gathered by toList may not follow the original
                    // sticker order. Any failed download fails the whole collection, which is then
                    // neither saved nor marked downloaded.
                    Observable.fromIterable(collection.collectionStickers)
                        .flatMapSingle { localSticker: LocalSticker ->
                            fileDownloader.download(localSticker.stickerUrl)
                                .doOnSuccess { _: File ->
                                    val downloaded = downloadedInCollection.incrementAndGet()
                                    // Progress is counted per collection: for a collection of 3
                                    // stickers the group's entry goes loading 1/3, 2/3, 3/3 as
                                    // files arrive, whatever order the stickers finish in.
                                    fetchingMarketCacheController.putResult(
                                        marketItem.marketGroupId,
                                        Resource.loading(
                                            FetchingData(marketItem.marketGroupId, downloaded, collection.collectionStickers.size)
                                        )
                                    )
                                }
                                .map { file: File -> localSticker.also { sticker -> sticker.filePath = file.absolutePath } }
                        }
                        .toList()
                        .map { stickers: List<LocalSticker> ->
                            collection.collectionStickers = stickers
                            // Replaces the sticker list with the same sticker objects, which now
                            // carry their local file paths.
                            collection
                        }
                        .flatMap { savedCollection: StickerCollectionEntity ->
                            savedCollection.isDownloaded = 1
                            // isDownloaded is set to 1 before saving so the stored row is marked
                            // downloaded; the collection is passed on only after the save
                            // completes.
                            localCollectionDataSource.saveCollection(savedCollection).map { savedCollection }
                        }
                        .flatMapCompletable { savedCollection: StickerCollectionEntity ->
                            updateCollectionTime(savedCollection)
                            // The market item's category is saved after each of its collections,
                            // so it is written once per successfully downloaded collection.
                            localCategoryDataSource.saveStickerCategory(marketItem.stickerCategoryEntity)
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // Success counts come from the per-collection counter, so a collection
                            // of 3 stickers reports 3 of 3. The error branch below reports
                            // totalDownloadedSticker, which stays 0 in this method.
                            fetchingMarketCacheController.putResult(
                                marketItem.marketGroupId,
                                Resource.success(FetchingData(marketItem.marketGroupId, downloadedInCollection.get(), collection.collectionStickers.size))
                            )
                        }, { downloadError: Throwable ->
                            fetchingMarketCacheController.putResult(
                                marketItem.marketGroupId,
                                Resource.error(FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0), downloadError)
                            )
                        })
                },{ syncError: Throwable ->
                fetchingMarketCacheController.putResult(
                    marketItem.marketGroupId,
                    Resource.error(FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0), syncError)
                )
            })
    }

    /**
     * Keeps only items whose category lists app types that AppTypeChecker accepts; input order is
     * preserved and the input list is left unchanged.
     */
    private fun filterByAppTypes(markets: List<RemoteStickerMarketItem>): List<RemoteStickerMarketItem> {
        val result = mutableListOf<RemoteStickerMarketItem>()
        markets.forEach { marketItem ->
            if (AppTypeChecker.isSupported(marketItem.remoteStickerCategory.availableAppTypes)) {
                result.add(marketItem)
            }
        }
        return result
    }

    /**
     * An item is kept when its category has no collection metadata, or when at least one
     * collection is open to all countries (null or empty exclusiveCountryCodes) or lists the
     * device country. Example: collections limited to DE and FR are kept for a device resolved to
     * FR and dropped for US.
     */
    private fun filterByCountry(markets: List<RemoteStickerMarketItem>): List<RemoteStickerMarketItem> {
        // Resolved once per call and compared by equality with each listed code.
        val country = CountryResolver.getCountry(context)
        val result = mutableListOf<RemoteStickerMarketItem>()
        markets.forEach { marketItem ->
            var shouldAddToList = marketItem.remoteStickerCategory.collectionMetadataList?.isNotEmpty() != true
            marketItem.remoteStickerCategory.collectionMetadataList.forEach { metadata ->
                metadata.exclusiveCountryCodes.let { countries ->
                    if (countries.isNullOrEmpty()) {
                        shouldAddToList = true
                    }
                }
                metadata.exclusiveCountryCodes?.forEach { country2 ->
                    if (country2 == country) {
                        shouldAddToList = true
                    }
                }
            }
            if (shouldAddToList) {
                result.add(marketItem)
            }
        }
        return result
    }

    /**
     * Returns a stream that never completes on its own. The local combination re-emits whenever
     * either local source emits, once both have emitted at least once; whether to refresh is
     * decided once per subscription.
     */
    fun observeStickerMarket(repositoryHandler: RepositoryHandler): Observable<Resource<List<StickerMarketEntity>>> {
        return Observable.create { emitter ->
            val localMarketItems = localMarketDataSource.stickerMarketEntities.toObservable()
            val downloadedCollectionIds = localCollectionDataSource.getDownloadedStickerCollectionIds().toObservable()
            // Errors from the local sources are passed to the subscriber as an error result.
            emitter.setDisposable(Observable.combineLatest(localMarketItems, downloadedCollectionIds, DownloadedStateMerger()).subscribeOn(Schedulers.io()).subscribe({ marketItems: List<StickerMarketEntity> ->
                emitter.onNext(Resource.success(marketItems))
            }, { localError: Throwable -> emitter.onNext(Resource.error(null, localError)) }))
            // Refresh errors are only logged, and the update time is stored only after the
            // entities are saved, so a failed refresh leaves the stored time unchanged.
            if (repositoryHandler.shouldRefresh(null)) {
                // App-type filtering runs before country filtering, and only the surviving items
                // are mapped and saved.
                remoteMarketDataSource.fetchRemoteMarketItems()
                    .map { items: List<RemoteStickerMarketItem> -> filterByAppTypes(items) }
                    .map { items: List<RemoteStickerMarketItem> -> filterByCountry(items) }
                    .map { items: List<RemoteStickerMarketItem> -> MarketItemMapper.mapToEntities(items) }
                    .flatMapCompletable { entities: List<StickerMarketEntity> -> localMarketDataSource.saveStickerMarketEntities(entities) }
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        stickerKeyboardPreferences.setMarketServiceUpdateTime(System.currentTimeMillis())
                    }, { fetchError: Throwable ->
                        ErrorLogger.instance.log(Throwable(("Error occured while fetching sticker market items: ${fetchError.message}")))
                    })
            }
        }
    }
}

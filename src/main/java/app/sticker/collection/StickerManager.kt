/*
 * Builds and wires the sticker data stack for each instance. One database, one sticker service and
 * one preferences object feed the category, collection and market repositories, and each
 * repository is wrapped by an update checker that the public members call into. Category and
 * market updates are exposed as Observables, while collection loading, removal, seen flags and
 * market item sync are forwarded directly. Property initialisers run top to bottom, so each source
 * must be declared before the repository that receives it. The companion keeps one shared
 * instance, next to a factory that builds a new, unshared one on every call.
 */
package app.sticker.collection

import android.content.Context
import app.disposable.DisposableContainer
import assets.AssetManagerHelper
import collections.state.CollectionStateCache
import data.collection.CollectionStateStore
import app.market3.StickerMarketRepository
import app.market4.MarketCache
import app.sticker2.StickerCollectionRepository
import net.branera.stickerlibdata.data.asset.category.AssetCategoryDataSource
import net.branera.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import net.branera.stickerlibdata.data.db.DBServiceLocator
import net.branera.stickerlibdata.data.db.StickerKeyboardDatabase
import net.branera.stickerlibdata.data.db.category.LocalCategoryDataSource
import net.branera.stickerlibdata.data.db.collection.DataReliabilityChecker
import net.branera.stickerlibdata.data.db.collection.LocalCollectionDataSource
import net.branera.stickerlibdata.data.db.market.LocalMarketDataSource
import net.branera.stickerlibdata.data.db.market.StickerMarketEntity
import net.branera.stickerlibdata.data.preferences.StickerKeyboardPreferences
import net.branera.stickerlibdata.data.remote.ServiceProvider
import net.branera.stickerlibdata.data.remote.StickerService
import net.branera.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import net.branera.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import net.branera.stickerlibdata.data.remote.market.RemoteMarketDataSource
import io.reactivex.Observable
import app.billing.Resource
import net.branera.stickerlibdata.data.StickerCategory
import net.branera.stickerlibdata.data.StickerCollection
import net.branera.stickerlibdata.data.common.model.CollectionMetadata
import remoteconfig.RemoteConfigManager
import sticker.category.StickerCategoryRepository
import stickers.CollectionUpdateChecker
import stickers.MarketUpdateChecker
import stickers.StickerCategoryUpdateChecker

/**
 * The constructor is private, so instances come only from create or getOrCreate in the companion.
 */
class StickerManager private constructor(context: Context) {
    private val disposables = DisposableContainer()
    /**
     * The application context is stored so that the long-lived repositories and helpers below
     * never keep a reference to an activity or other short-lived context passed by the caller.
     */
    private val appContext: Context = context.applicationContext

    private val database: StickerKeyboardDatabase = DBServiceLocator.getDatabase(context)
    private val resourceCache = RemoteConfigManager()


    private val stickerService: StickerService = ServiceProvider.getStickerService()
    /**
     * This single preferences instance is handed to every repository and update checker below, and
     * it also backs the seen-flag methods.
     */
    private val preferences = StickerKeyboardPreferences(context)
    private val assetCategorySource = AssetCategoryDataSource()
    private val remoteCategorySource = RemoteCategoryDataSource(stickerService)
    private val localCategorySource = LocalCategoryDataSource(database.getStickerCategoryDao())
    private val categoryRepository = StickerCategoryRepository(
        appContext,
        assetCategorySource,
        remoteCategorySource,
        localCategorySource,
        preferences,
        resourceCache
    )
    private val collectionFlowProvider =
        StickerCategoryUpdateChecker(categoryRepository, preferences)

    /**
     * Shared by the collection repository and, as its file downloader, by the market repository.
     */
    private val assetManagerHelper = AssetManagerHelper(appContext)
    private val dataReliabilityChecker =
        DataReliabilityChecker(database.getStickerCollectionDao())
    /**
     * The local and remote collection sources are also passed to the market repository, so both
     * repositories work on the same collection source objects.
     */
    private val localCollectionSource = LocalCollectionDataSource(database.getStickerCollectionDao())
    private val remoteCollectionSource = RemoteCollectionDataSource(stickerService)
    private val assetCollectionSource = AssetCollectionDataSource()
    private val assetCategoryMapper = CollectionStateCache()
    private val assetCollectionMapper = CollectionStateStore()
    private val collectionRepository = StickerCollectionRepository(
        assetCollectionSource,
        remoteCollectionSource,
        localCollectionSource,
        assetCategoryMapper,
        assetCollectionMapper,
        preferences,
        assetManagerHelper,
    )
    private val collectionLoader = CollectionUpdateChecker(
        appContext,
        collectionRepository,
        preferences,
        reliabilityChecker = dataReliabilityChecker,
    )

    /**
     * Public, and also passed to the market repository as its fetching cache controller, so
     * callers see the same cache object that the repository uses.
     */
    val updateStore = MarketCache()
    private val remoteMarketSource = RemoteMarketDataSource(stickerService)
    private val localMarketSource = LocalMarketDataSource(database.getStickerMarketDao())
    private val marketRepository = StickerMarketRepository(
        appContext,
        remoteMarketSource,
        fileDownloader = assetManagerHelper,
        remoteCollectionDataSource = remoteCollectionSource,
        localCollectionDataSource = localCollectionSource,
        localCategoryDataSource = localCategorySource,
        stickerKeyboardPreferences = preferences,
        fetchingMarketCacheController = updateStore,
        localMarketDataSource = localMarketSource
    )
    private val marketFlowProvider = MarketUpdateChecker(marketRepository, preferences)

    // ---------- public stream APIs ----------
    val collectionUpdates: Observable<Resource<List<StickerCategory>>>
        get() = collectionFlowProvider.checkUpdate()

    /**
     * Both this getter and collectionUpdates call checkUpdate on every read. Nothing in this class
     * keeps the returned stream.
     */
    val marketUpdates: Observable<Resource<List<StickerMarketEntity>>>
        get() = marketFlowProvider.checkUpdate()

    // ---------- public functions ----------
    fun removeNotDownloadedCollection(
        collectionNotDownloadedItem: CollectionNotDownloadedItem,
    ) {
        // Removal is delegated to the collection update checker, which receives the whole item
        // rather than just its entity.
        collectionLoader.removeNotDownloaded(collectionNotDownloadedItem)
    }

    /**
     * Reads the seen flag that preferences keep for this row id. markCollectionSeen below writes
     * the same flag.
     */
    fun isCollectionNewlySeen(rowId: Int): Boolean = preferences.isNewCollectionSeen(rowId)

    fun markCollectionSeen(rowId: Int) = preferences.setNewCollectionSeen(rowId)

    /**
     * Delegates to the market repository's sync for this single entity.
     */
    fun updateMarketItem(marketItem: StickerMarketEntity) = marketRepository.syncMarketItem(marketItem)

    /**
     * Names come from the asset category source only, not from the remote or local category
     * sources.
     */
    fun getCategoryName(categoryId: String): String = assetCategorySource.provideCategoryName(categoryId)

    /**
     * The cast is unchecked. Generic types are erased at runtime, so applying it inspects no
     * element of the list.
     */
    fun loadCollections(collectionMetadataList: List<CollectionMetadata>): Observable<List<Resource<StickerCollection>>> =
        collectionLoader.checkCollections(collectionMetadataList)
            // The collection filter keeps only resources that hold a sticker collection.
            .map { @Suppress("UNCHECKED_CAST") (it as List<Resource<StickerCollection>>) }

    companion object {
        /**
         * Volatile makes a write to instance visible to other threads before they take the lock,
         * which the unlocked first read in getOrCreate relies on.
         */
        @Volatile
        private var instance: StickerManager? = null

        /**
         * Creates a new StickerManager bound to the application context.
         */
        fun create(context: Context): StickerManager {
            // Never reads or sets instance, so each call yields a separate manager with its own
            // repositories, update checkers and disposables.
            val appContext = context.applicationContext
            return StickerManager(appContext)
        }

        /**
         * Returns the shared instance, creating it on first use.
         */
        fun getOrCreate(applicationContext: Context): StickerManager =
            instance ?: synchronized(this) {
                // The second null check runs under the lock. If two threads both saw null, only
                // the first to lock creates the manager, and the other returns that one. Once an
                // instance exists, the context passed on later calls is ignored.
                instance ?: create(applicationContext).also {
                    instance = it
                }
            }
    }
}

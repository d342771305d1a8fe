/*
 * Loads the sticker collections named in a fragment's arguments and publishes them as one view
 * state through LiveData. loadCollections stores the arguments and asks the repository to load the
 * metadata list on the io scheduler. On the main thread, publishCollections joins the result with
 * the ids of new, unseen collections and a preview size taken from the span count.
 * findCollectionIdForSticker reads back the last published state, and the remaining methods
 * delegate to the preferences, the repository or the StickerLauncher helper.
 */
package app.sticker.collections

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sticker.collection.CollectionNotDownloadedItem
import app.sticker.collection.StickerManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.resources5.StickerLauncher
import net.branera.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFragmentArguments
import net.branera.stickerkeyboardlib.util.binding.ImagePreviewSize
import net.branera.stickerlibdata.data.Sticker
import net.branera.stickerlibdata.data.StickerCollection
import net.branera.stickerlibdata.data.asset.model.AssetStickerCollection
import net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity
import net.branera.stickerlibdata.data.preferences.StickerKeyboardPreferences
import app.billing.Resource
import app.sticker.DisposableViewModel
import errorreporting.ErrorLogger

class CollectionsViewModel(application: Application) : DisposableViewModel(application) {

    val preferences = StickerKeyboardPreferences(application)
    val seenTracker = StickerLauncher.getPurchaseHelper()
    val repository: StickerManager = StickerManager.getOrCreate(application.applicationContext)
    private val collectionsState = MutableLiveData<StickerCollectionViewState>()
    val collectionsLiveData: LiveData<StickerCollectionViewState>
        get() = collectionsState
    var arguments: CollectionFragmentArguments? = null
        private set

    /**
     * Falls back to "-1" while no arguments have been stored, or when the stored categoryId is
     * null.
     */
    val collectionKey: String
        get() = arguments?.categoryId ?: "-1"

    private fun isNewCollectionSeen(collectionId: Int): Boolean =
        preferences.isNewCollectionSeen(collectionId)

    /**
     * Only passes the item to the repository's removeNotDownloadedCollection.
     */
    fun downloadCollection(item: CollectionNotDownloadedItem) {
        repository.removeNotDownloadedCollection(item)
    }

    /**
     * Keeps ids flagged isNew that preferences do not yet mark as seen, in metadata order; e.g. [A
     * new and unseen, B new and seen, C not new] gives [A].
     */
    @Synchronized
    fun findNewCollectionIds(arguments: CollectionFragmentArguments): List<Int> {
        val newIds = mutableListOf<Int>()
        try {
            arguments.collectionMetadataList.forEach {
                if (it.isNew && !isNewCollectionSeen(it.collectionId)) {
                    newIds.add(it.collectionId)
                }
            }
        } catch (e: Exception) {
            StickerLauncher.reportError(e)
            // Any exception is reported and the partial list is dropped, so the caller gets no new
            // ids at all.
            return mutableListOf()
        }
        return newIds
    }

    // Returns -1 when the sticker belongs to none of the loaded collections.
    fun findCollectionIdForSticker(sticker: Sticker): Int {
        // Before the first publish the value is null and the method returns -1.
        val value = collectionsState.value
        var collectionId = -1
        value?.let { state ->
            state.stickerCollectionsResource
                .filter { it.isSuccess }
                .map { it.data!! }
                .forEach {
                    // Only entity and asset collections are searched. The loop never stops early,
                    // so the last match wins: a sticker in collections 3 and then 7 gives 7.
                    if (it is StickerCollectionEntity) {
                        if (it.collectionStickers.any { st -> st == sticker }) {
                            collectionId = it.collectionId
                        }
                    } else if (it is AssetStickerCollection) {
                        if (it.stickerList.any { st -> st == sticker }) {
                            collectionId = it.collectionId
                        }
                    }
                }
        }
        return collectionId
    }

    fun isCollectionDownloaded(id: Int): Boolean = seenTracker.isDownloaded(id)

    /**
     * Returns false for every id.
     */
    fun hasPendingUpdate(id: Int): Boolean = false

    /**
     * Stores the arguments before subscribing, so collectionKey follows the latest request.
     * Loading runs on the io scheduler. Results are observed on the main thread because
     * publishCollections uses setValue, which LiveData allows only there. The subscription is held
     * in disposables; a failed load is logged and leaves the list as it was.
     */
    fun loadCollections(arguments: CollectionFragmentArguments) {
        this.arguments = arguments
        val disposable = repository
            .loadCollections(arguments.collectionMetadataList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Publishes with the arguments captured by this call. Each load subscribes on its
                // own, so results are published in completion order, each with its own arguments.
                publishCollections(arguments, it)
            }, { ErrorLogger.log(it) })
        disposables.add(disposable)
    }

    private fun publishCollections(
        arguments: CollectionFragmentArguments,
        stickerCollections: List<Resource<StickerCollection>>
    ) {
        // New ids are worked out at publish time, so a collection marked seen while loading is
        // already left out.
        val newCollectionsIds = findNewCollectionIds(arguments)
        val stickerPreviewSize = ImagePreviewSize.fromSpanCount(arguments.spanCount)
        collectionsState.setValue(StickerCollectionViewState(
            stickerCollections,
            newCollectionsIds,
            stickerPreviewSize
        ))
    }
}

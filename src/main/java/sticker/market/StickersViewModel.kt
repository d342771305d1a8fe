/*
 * Keeps the sticker market list state in LiveData, fed by two repository streams delivered on the
 * main thread. Market entity updates rebuild the whole list, carrying over in-progress downloads
 * for matching groups; download status updates change the matching item in place and publish its
 * index. Both subscriptions sit in a CompositeDisposable that onCleared clears.
 */
package sticker.market

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.billing.Resource
import app.market4.FetchingData
import app.sticker.collection.StickerManager
import helpers.DisposableHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.branera.billinglib.Status
import net.branera.stickerlibdata.data.db.market.StickerMarketEntity

class StickersViewModel(app: Application) : AndroidViewModel(app) {
    private val repository: StickerManager = StickerManager.getOrCreate(app.applicationContext)
    private val disposables = CompositeDisposable()

    val stateLiveData = MutableLiveData<StickerMarketItemChangedEvent>()
    /**
     * The !! holds because init sets a value before any subscription is made.
     */
    val currentState: StickerMarketItemChangedEvent
        get() {
            return stateLiveData.value!!
        }

    init {
        stateLiveData.value = StickerMarketItemChangedEvent()
        // Work runs on the io scheduler and results arrive on the main thread, where LiveData's
        // value setter must be called.
        val marketItemsSubscription = repository.marketUpdates
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onStickersLoaded)
        DisposableHelper.add(disposables, marketItemsSubscription)

        // Errors go to ignoreError; in RxJava an error still ends this subscription, so later
        // statuses are not received.
        val updateBackgroundSubscription = repository.updateStore.observeAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onStatusUpdated, ::ignoreError)
        DisposableHelper.add(disposables, updateBackgroundSubscription)
    }

    fun onStickersLoaded(stickers: Resource<List<StickerMarketEntity>>) {
        stateLiveData.value = buildStickerViewState(stickers)
    }

    fun onStatusUpdated(status: Resource<FetchingData>) {
        updateItemStatus(status)
    }

    private fun ignoreError(throwable: Throwable) {
        // Errors from the update stream are ignored.
    }

    override fun onCleared() {
        DisposableHelper.clear(disposables)
        super.onCleared()
    }

    fun buildStickerViewState(resource: Resource<List<StickerMarketEntity>>): StickerMarketItemChangedEvent {

        val itemList = mutableListOf<StickersMarketItemViewState>()
        // Null data gives an empty list. Each entity is matched to the previous item by
        // marketGroupId; for example, if group 7 was LOADING, the new item for group 7 keeps that
        // fetching data, while a SUCCESS or ERROR state is dropped.
        resource.data?.forEach {item ->
            val prev = currentState.itemViewStateList.find {
                it.marketItem.marketGroupId == item.marketGroupId
            }
            // Only a download that is still in progress is carried over to the new item.
            val prevFetchingData = prev?.downloadFetchingData
            itemList.add(
                StickersMarketItemViewState(
                    item,
                    if (prevFetchingData?.status == Status.LOADING) prevFetchingData else null
                )
            )
        }
        // Only the rebuilt resource's data reaches the event, so its status and error are not
        // passed on; an ERROR resource with a null error throws at the !!.
        val stateResource = when (resource.status) {
            Status.SUCCESS -> {
                Resource.success(itemList.toList())
            }
            Status.ERROR -> {
                Resource.error(itemList.toList(), resource.error!!)
            }
            Status.LOADING -> {
                Resource.loading(itemList.toList())
            }
        }

        // A full rebuild reports -1 as the changed position.
        return StickerMarketItemChangedEvent(
            -1,
            stateResource.data ?: mutableListOf()
        )
    }

    fun updateItemStatus(resource: Resource<FetchingData>) {
        var updateIndex = -1
        // Items are changed in place; an item changes only when its group matches the status's
        // marketId and its status differs, so a repeated status publishes nothing. If several
        // items match, updateIndex keeps the last one.
        currentState.itemViewStateList.forEachIndexed { index, item ->
            if (item.marketItem.marketGroupId == resource.data?.marketId
                && item.downloadFetchingData?.status != resource.status
            ) {
                updateIndex = index
                item.downloadFetchingData = resource
            }
        }

        if (updateIndex != -1) {
            // The list is the instance already held; only updateIndex marks what changed.
            stateLiveData.value = StickerMarketItemChangedEvent(
                updateIndex,
                currentState.itemViewStateList
            )
        }
    }
}

/*
 * Keeps the sticker keyboard's state across configuration changes. It subscribes to the collection
 * updates from StickerManager and turns each emission into a StickerKeyboardViewState. That state
 * is tagged with the ids of categories holding unseen new collections and with the premium flag,
 * which is read once at construction. Tab selections from the fragment update selectedTabIndex,
 * mark collections seen in the repository, post the previous index on newBadgeState and send a
 * category-click analytics event.
 */
package app.events

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.Resource
import app.keyboard.StickerKeyboardItem
import app.resources4.PromoUtils
import app.sticker.DisposableViewModel
import app.sticker.collection.StickerManager
import net.branera.adlib.AdNative
import net.branera.billinglib.Status
import net.branera.marketlibrary.ui.model.MarketDetailModel
import net.branera.stickerlibdata.data.StickerCategory
import net.branera.stickerlibdata.data.asset.model.AssetStickerCategory
import screen.ScreenDisposables
import analytics.StickerEvents

class StickerKeyboardViewModel(application: Application) : DisposableViewModel(application) {
    private val repository: StickerManager = StickerManager.getOrCreate(application.applicationContext)
    /**
     * -1 means no tab has been selected yet; selectTab treats the first selection differently
     * because of it.
     */
    private var selectedTabIndex = -1
    private var nativeAd: AdNative? = null
    private val isPremium = PromoUtils.isPremiumUser(application)

    private val categoriesLiveData = MutableLiveData<StickerKeyboardViewState>()
    private val newBadgeLiveData = MutableLiveData<Int>()

    val categoriesState: LiveData<StickerKeyboardViewState>
        get() = categoriesLiveData
    val newBadgeState: LiveData<Int>
        get() = newBadgeLiveData

    /**
     * Work is subscribed on the IO scheduler but observed on the main thread, which setValue
     * requires.
     */
    init {
        ScreenDisposables.add(disposables, repository.collectionUpdates
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    val newIds = findNewCategoryIds(it)
                    val viewState = StickerKeyboardViewState(it, newIds, isPremium)
                    categoriesLiveData.setValue(viewState)
                })
    }

    fun getNativeAd(): AdNative? = nativeAd

    /**
     * A category counts as new if any of its collections is flagged new and not yet seen. For
     * example, collections [new and unseen, old] add the category's id, while [new but seen] do
     * not. Only a successful resource is scanned, and its data must then be non-null.
     */
    private fun findNewCategoryIds(resource: Resource<List<StickerCategory>>) : List<String> {
        return when(resource.status) {
            Status.SUCCESS -> {
                val ids = mutableListOf<String>()
                resource.data!!.forEach {
                    var hasNew = false
                    it.collectionMetadataList.forEach { if (it.isNew && !isCollectionViewed(it.collectionId)) hasNew = true }
                    if (hasNew) ids.add(it.categoryId)
                }
                ids
            }
            Status.ERROR, Status.LOADING -> mutableListOf()
        }
    }

    /**
     * Items are rebuilt from the current state, so ad items count toward the index just as in the
     * tab strip. If several categories match, the last one wins.
     */
    fun indexOfCategory(marketDetail: MarketDetailModel.Sticker) : Int {
        val categoriesState = categoriesState.value as StickerKeyboardViewState?
        var index = -1
        if (categoriesState != null) categoriesState.buildItems().forEachIndexed { i, item ->
            if (item is StickerKeyboardItem.CategoryItem) if (item.category.categoryId == marketDetail.marketItem.categoryId) index = i
        }
        return index
    }

    fun isCollectionViewed(id: Int) : Boolean = repository.isCollectionNewlySeen(id)

    /**
     * Positions out of range and ad items send no event.
     */
    fun onTabSelected(position: Int) {
        val categoriesState = categoriesState.value as StickerKeyboardViewState?
        if (categoriesState != null) {
            val items = categoriesState.buildItems()
            val item = items.getOrNull(position)
            if (item is StickerKeyboardItem.CategoryItem) {
                when(item.category) {
                    is AssetStickerCategory -> StickerEvents.trackCategoryClicked(repository.getCategoryName(item.category.categoryId))
                    else -> StickerEvents.trackCategoryClicked(item.category.categoryName.replace("[^A-Za-z0-9]".toRegex(), "_"))
                }
            }
        }
    }

    fun setNativeAd(nativeAd: AdNative?) {
        this.nativeAd = nativeAd
    }

    /**
     * The first selection only records the index and sends the click event. For later changes,
     * e.g. from tab 0 to tab 2, the collections of tab 2 are marked seen and 0 is posted so the
     * fragment hides tab 0's new badge.
     */
    fun selectTab(index: Int) {
        if (selectedTabIndex == index) return

        if (selectedTabIndex != -1) {
            val categoriesState = categoriesLiveData.value as StickerKeyboardViewState?
            categoriesState?.getCollectionIds(index)?.forEach { markCollectionViewed(it) }
            newBadgeLiveData.setValue(selectedTabIndex)
        }
        selectedTabIndex = index
        onTabSelected(index)
    }

    fun markCollectionViewed(id: Int) {
        repository.markCollectionSeen(id)
    }
}

/*
 * Holds the screen state for one sticker market item and keeps its download status current.
 * loadSticker must be called first, because it sets the model and the initial state that every
 * other member reads. It clears earlier subscriptions, stores a fresh view state and subscribes to
 * market updates for the item's group id on the main thread. It copies each matching update into
 * the state as downloadFetchingData. isAccessible and the Pro/reward checks then answer from that
 * state and the model.
 */
package app.market5

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rx.addDisposableTo
import app.resources4.PromoUtils
import app.sticker.collection.StickerManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import net.branera.billinglib.Status
import net.branera.marketlibrary.ui.model.MarketDetailModel
import net.branera.stickerlibdata.data.common.AvailableType

class StickerDetailViewModel(app:Application) : AndroidViewModel(app) {
    private val disposables = CompositeDisposable()
    private val state = MutableLiveData<StickerMarketDetailFragmentViewState>()
    private val repository = StickerManager.getOrCreate(app.applicationContext)
    private val application = app
    /**
     * Set only by loadSticker, so calling refresh or the access checks before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var marketDetailModel: MarketDetailModel.Sticker
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
    fun refresh(){
        repository.updateMarketItem(marketDetailModel.marketItem)
    }
    /**
     * Non-null assertion: this throws before loadSticker has stored the first state.
     */
    fun getState() = state.value!!

    fun getMarketDetailModel(): MarketDetailModel = marketDetailModel
    fun getStateLiveData() =  state as LiveData<StickerMarketDetailFragmentViewState>
    /**
     * valueOf throws IllegalArgumentException when availableType does not exactly match an
     * AvailableType constant name, and an active promo waives the requirement.
     */
    fun isProRequired() = AvailableType.valueOf(marketDetailModel.marketItem.availableType) == AvailableType.PRO && !PromoUtils.isPromoActive(application)
    /**
     * Accessible when the latest download result reports SUCCESS, otherwise falls back to the
     * model's isDownloaded flag, so a fresh state with null downloadFetchingData answers
     * isDownloaded.
     */
    fun isAccessible():Boolean{
        val result = getState().downloadFetchingData
        var sucess = result?.status == Status.SUCCESS
        return if(!sucess){
            marketDetailModel.isDownloaded
        }else{
            true
        }
    }
    fun isRewardRequired() = AvailableType.valueOf(marketDetailModel.marketItem.availableType) == AvailableType.REWARDED && !PromoUtils.isPromoActive(application)
    fun republishState(){
        // Reassigning the same value makes observers receive it again, and a null state is left
        // alone.
        state.value?.let{
            state.value = it
        }
    }
    fun loadSticker(marketDetailModel: MarketDetailModel.Sticker){
        // Disposes the previous item's subscription so its updates no longer overwrite this item's
        // state.
        disposables.clear()
        this.marketDetailModel = marketDetailModel
        state.value =StickerMarketDetailFragmentViewState(marketDetailModel)
        disposables.addDisposableTo(repository.updateStore.observeMarket(marketDetailModel.marketItem.marketGroupId).observeOn(AndroidSchedulers.mainThread()).subscribe({

            // Emissions with no data or for another market id are dropped.
            if(it.data?.marketId == marketDetailModel.marketItem.marketGroupId){
                state.value = getState().copy(downloadFetchingData = it)
            }
        }, {
            // errors are ignored
        }))
    }
}

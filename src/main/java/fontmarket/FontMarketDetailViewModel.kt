/*
 * Holds the font detail screen's state and runs its font download. setMarketDetail must be called
 * first: it sets the lateinit model and the initial state, which viewState, detailModel and the
 * download path read with no null check. Download results are copied into the state on the main
 * thread, and observers of viewStateLiveData receive each new copy.
 */
package fontmarket

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import app.fonts.FontManager
import app.fontdownload.MultipleFontDownloadResponse
import app.resources4.PromoUtils
import net.branera.fontslib.model.AvailableType
import net.branera.marketlibrary.ui.model.MarketDetailModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class FontMarketDetailViewModel(private val app: Application) : AndroidViewModel(app) {
    private val disposables = CompositeDisposable()
    private val fontRepository = FontManager.getOrCreate(app)
    private lateinit var marketDetailModel: MarketDetailModel.Font
    private val viewStateMutableLiveData = MutableLiveData<FontMarketDetailFragmentViewState>()
    val viewStateLiveData: LiveData<FontMarketDetailFragmentViewState>
        get() = viewStateMutableLiveData
    val viewState: FontMarketDetailFragmentViewState
        get() {
            return viewStateMutableLiveData.value!!
        }
    val detailModel: MarketDetailModel
        get() = marketDetailModel

    fun downloadFonts() {
        // Loading runs on the IO scheduler and results arrive on the main thread, where setting
        // the LiveData value is allowed; the subscription is kept so onCleared can dispose it.
        disposables += fontRepository
            .loadFontsWithResults(marketDetailModel.marketItem.fontItemList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { downloadResponse ->
                applyDownloadResponse(downloadResponse)
            }
    }

    private fun applyDownloadResponse(downloadResponse: MultipleFontDownloadResponse) {
        viewStateMutableLiveData.value = viewState.copy(
            multipleFontDownloadResponse = downloadResponse
        )
    }

    fun setMarketDetail(marketDetailModel: MarketDetailModel.Font) {
        this.marketDetailModel = marketDetailModel
        viewStateMutableLiveData.value = FontMarketDetailFragmentViewState(
            marketDetailModel = marketDetailModel
        )
    }

    fun isInstalled(): Boolean = marketDetailModel.isFontsDownloaded

    /**
     * True only for a PRO item when no free promo is active.
     */
    fun requiresPurchase(): Boolean {
        val result =
            marketDetailModel.marketItem.marketAvailableType == AvailableType.PRO
                    &&
            !PromoUtils.isPromoFree(app)

        return result
    }

    fun refresh() {
        // Reassigning the current value makes observers such as the fragment's updateViewState run
        // again with the same state; nothing happens before setMarketDetail.
        viewStateMutableLiveData.value?.let {
            viewStateMutableLiveData.value = it
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

/*
 * Loads the font market list through FontManager, wraps each group as an item state with no
 * download response, and publishes the result as LiveData. A loading state is published
 * synchronously in init, so the LiveData has a value from then on, and currentViewState relies on
 * that. A download stores each response on the matching item object, in place, and republishes the
 * same state so observers rebind. Work runs on the IO scheduler and results arrive on the main
 * thread. Every subscription is passed to ScreenDisposables.add with the container that onCleared
 * disposes.
 */
package fonts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.billing.Resource as DataResource
import app.disposable.DisposableContainer
import app.fontdownload.MultipleFontDownloadResponse
import app.fonts.FontManager
import screen.ScreenDisposables
import net.branera.fontslib.model.MarketItem
import net.branera.billinglib.Status
import net.branera.marketlibrary.ui.model.MarketDetailModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FontsViewModel(app: Application) : AndroidViewModel(app) {

    private val repository: FontManager = FontManager.getOrCreate(app)
    private val disposables = DisposableContainer()

    val viewState = MutableLiveData<FontsMarketFragmentViewState>()

    init {
        val loadingViewState = FontsMarketFragmentViewState(
            DataResource.loading(
                ArrayList<FontsMarketItemViewState>()
            )
        )
        viewState.value = loadingViewState
        val fontLoadSubscription = repository.loadFontListWithCache()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onMarketResource)
        ScreenDisposables.add(disposables, fontLoadSubscription)
    }

    private fun onMarketResource(resource: DataResource<List<MarketItem>>) {
        val viewState = toViewState(resource)
        this.viewState.value = viewState
    }

    private fun toViewState(resource: DataResource<List<MarketItem>>): FontsMarketFragmentViewState {
        val resultList = ArrayList<FontsMarketItemViewState>()
        // When the resource has no data, the result is an empty list.
        resource.data?.run {
            for (fontMarketItem in this) {
                // Each new list starts with null responses, so a list published during a download
                // loses that row's progress state. Later responses are still matched by group id
                // in the new list.
                val itemViewState = FontsMarketItemViewState(
                    fontMarketItem,
                    null
                )
                resultList.add(itemViewState)
            }
        }

        val resourceState = when (resource.status) {
            Status.SUCCESS -> DataResource.success(resultList.toList())
            // An error state keeps any data that came with it. The `!!` assumes an ERROR resource
            // always carries an error.
            Status.ERROR  -> DataResource.error(resultList.toList(), resource.error!!)
            Status.LOADING -> DataResource.loading(resultList.toList())
        }

        return FontsMarketFragmentViewState(resourceState)
    }

    fun downloadFont(marketDetailModel: MarketDetailModel.Font) {
        // Each call starts its own download with its own subscription. Nothing here prevents two
        // downloads of the same group.
        val subscription = repository.loadFontsWithResults(marketDetailModel.marketItem.fontItemList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleDownloadStatus(marketDetailModel, it)
            }
        ScreenDisposables.add(disposables, subscription)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    private fun handleDownloadStatus(
        font: MarketDetailModel.Font,
        fontDownloadResponse: MultipleFontDownloadResponse
    ) {
        updateItemDownloadState(font, fontDownloadResponse)
    }

    // Stores the download state on the matching item and republishes the current state
    private fun updateItemDownloadState(
        font: MarketDetailModel.Font,
        downloadResponse: MultipleFontDownloadResponse?
    ) {
        currentViewState.fontMarketListResource.data?.apply {
            // Only the first item with the same marketGroupId is updated. If there is no match,
            // the response is dropped but the state is still republished.
            val itemViewState = firstOrNull { it.marketItem.marketGroupId == font.marketItem.marketGroupId }
            itemViewState?.apply {
                // This item object is the same one the adapter holds, so the change is already
                // visible to it. Rebinding happens only after the republish below.
                this.multipleFontDownloadResponse = downloadResponse
            }
        }

        // Setting the same instance again still notifies observers, because LiveData does not
        // compare values. That makes the fragment resubmit the list and rebind every row.
        viewState.value = currentViewState
    }

    private val currentViewState: FontsMarketFragmentViewState
        get() = viewState.value!!
}

/*
 * Holds the market screen's view state in LiveData. The state starts as a default
 * MarketFragmentViewState. loadConfiguration turns the configured market types into tab items and
 * publishes a copy of the state with them.
 */
package app.market2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.branera.marketlibrary.ui.MarketFragmentConfiguration
import net.branera.marketlibrary.ui.MarketFragmentViewState
import net.branera.marketlibrary.ui.MarketTabItem
import net.branera.marketlibrary.ui.MarketTabItemProvider
import net.branera.marketlibrary.ui.MarketType

class MarketViewModel(val app: Application) : AndroidViewModel(app) {
    private val viewStateMapper: MarketTabItemProvider = MarketTabItemProvider()
    private val mutableViewState: MutableLiveData<MarketFragmentViewState> = MutableLiveData()

    val viewState: LiveData<MarketFragmentViewState>
        get() = mutableViewState

    init {
        // Seeding a value here means value?.copy in loadConfiguration finds a state. Without it
        // the copy would be null and null would be published.
        mutableViewState.setValue(MarketFragmentViewState())
    }

    fun mapViewStates(list: List<MarketType>?): List<MarketTabItem> {
        // The mapping of a possibly null type list is left to MarketTabItemProvider.
        return viewStateMapper.getTabItemsFor(list)
    }

    fun loadConfiguration(marketFragmentConfiguration: MarketFragmentConfiguration) {
        val marketTabItemList = mapViewStates(marketFragmentConfiguration.marketTypes)

        // setValue must be called on the main thread. copy keeps every other field of the current
        // state and replaces only the tab list.
        mutableViewState.setValue(mutableViewState.value?.copy(marketTabItemList = marketTabItemList))
    }
}

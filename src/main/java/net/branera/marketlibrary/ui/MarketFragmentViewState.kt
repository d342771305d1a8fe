package net.branera.marketlibrary.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MarketFragmentViewState(
    val marketTabItemList: List<MarketTabItem> = ArrayList()
) : Parcelable {
    /**
     * Declared in the body, so parcelling and data-class equality ignore it; always 0.
     */
    val version: Int = 0
}

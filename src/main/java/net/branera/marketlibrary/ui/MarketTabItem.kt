package net.branera.marketlibrary.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a `when` over tab items must cover both subtypes.
 */
internal sealed class MarketTabItem(open val title: Int) : Parcelable {
    @Parcelize
    internal data class FontMarketTabItem(override val title: Int) : MarketTabItem(title)
    @Parcelize
    internal data class StickerMarketTabItem(override val title: Int) : MarketTabItem(title)
}

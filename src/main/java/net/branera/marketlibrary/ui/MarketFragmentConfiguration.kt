package net.branera.marketlibrary.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketFragmentConfiguration(
    val marketTypes: List<MarketType>
) : Parcelable {
    companion object {
        /**
         * Includes every MarketType in declaration order; used when no configuration argument is
         * passed.
         */
        fun createDefault(): MarketFragmentConfiguration = MarketFragmentConfiguration(MarketType.values().toList())
    }
}

/*
 * Wraps one FilterAdsConfig in a data class so that its state compares by value.
 */
package app.filter.state

import net.branera.imagefilterlib.FilterAdsConfig

data class AdsViewState(
        val filterAdsConfig: FilterAdsConfig
)

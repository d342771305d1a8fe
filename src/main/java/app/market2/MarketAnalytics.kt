/*
 * Logs one analytics event per market action: details shown, download, or reward. The event name
 * is chosen from the market type, and the item key is the value, or "unknown" when the key is
 * null.
 */
package app.market2

import analytics.Analytics
import analytics.AnalyticsEvent
import net.branera.marketlibrary.ui.MarketType

object MarketAnalytics {
    fun logRewarded(marketType: MarketType, key: String?) {
        // This when is used as a value, so it must cover every MarketType; a new type needs an
        // event name added here and in the other two methods.
        val event = when (marketType) {
            MarketType.FONTS -> "market_fonts_rewarded"
            MarketType.STICKER -> "market_stickers_rewarded"
        }
        Analytics.log(AnalyticsEvent.Builder().put(event, key ?: "unknown"))
    }

    fun logDetail(marketType: MarketType, key: String?) {
        val event = when (marketType) {
            MarketType.FONTS -> "market_fonts_detail"
            MarketType.STICKER -> "market_stickers_detail"
        }
        Analytics.log(AnalyticsEvent.Builder().put(event, key ?: "unknown"))
    }

    fun logDownload(marketType: MarketType, key: String?) {
        val event = when (marketType) {
            MarketType.FONTS -> "market_fonts_download"
            MarketType.STICKER -> "market_stickers_download"
        }
        Analytics.log(AnalyticsEvent.Builder().put(event, key ?: "unknown"))
    }
}

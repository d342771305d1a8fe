/*
 * Logs the pro page's viewed, closed and continue events; only continue carries a value, the
 * chosen item id under the "itemId" key. Each call builds and logs one event at once, with no
 * state kept between calls.
 */
package app.pro

import analytics.Analytics
import analytics.AnalyticsEvent

object ProPageTracker {

    /**
     * The same object, for callers that reach it through a field.
     */
    val instance: ProPageTracker = this

    fun trackPageViewed() {
        val analyticsEvent = AnalyticsEvent.Builder()
            .build("pro_page_viewed")

        Analytics.logEvent(analyticsEvent)
    }

    fun trackPageClosed() {
        val analyticsEvent = AnalyticsEvent.Builder()
            .build("pro_page_closed")

        Analytics.logEvent(analyticsEvent)
    }

    fun trackPageContinue(itemId: String) {
        val analyticsEvent = AnalyticsEvent.Builder()
            .put("itemId", itemId)
            .build("pro_page_continue")

        Analytics.logEvent(analyticsEvent)
    }
}

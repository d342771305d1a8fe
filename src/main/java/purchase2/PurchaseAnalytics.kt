/*
 * Logs each step of a purchase as a named event through the shared Analytics.instance. Only
 * purchaseStarted attaches a parameter, the product id under "productId". Every other call sends
 * just the event name, built from an empty AnalyticsEvent.Builder.
 */
package purchase2

import analytics.Analytics
import analytics.AnalyticsEvent

internal object PurchaseAnalytics
{

    fun purchaseStarted(productId: String)
    {

        Analytics.instance.logEvent(
            AnalyticsEvent.Builder().put("productId", productId).build("purchase_started")
        )
    }

    fun purchaseConnected()
    {

        Analytics.instance.logEvent(
            AnalyticsEvent.Builder().build("purchase_connected")
        )
    }

    fun purchaseCancelled()
    {

        Analytics.instance.logEvent(
            AnalyticsEvent.Builder().build("purchase_cancelled")
        )
    }

    fun purchaseProductFetched()
    {

        Analytics.instance.logEvent(
            AnalyticsEvent.Builder().build("purchase_product_fetched")
        )
    }

    fun purchaseSuccess()
    {

        Analytics.instance.logEvent(AnalyticsEvent.Builder().build("purchase_success"))
    }
}

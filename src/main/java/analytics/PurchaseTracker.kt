package analytics

import net.branera.billinguilib.events.SubscriptionLaunchType

/**
 * Paywall views and closes, each logged at once with the launch type that opened the paywall as
 * the event's value.
 */
object PurchaseTracker {

    /**
     * The same object, for callers that reach it through a field.
     */
    val instance: PurchaseTracker = this

    fun trackView(subscriptionLaunchType: SubscriptionLaunchType) {
        Analytics.logEvent(
            AnalyticsEvent.Builder().buildWithValue("purchase_view", subscriptionLaunchType.launchType)
        )
    }

    fun trackClose(subscriptionLaunchType: SubscriptionLaunchType) {
        Analytics.logEvent(
            AnalyticsEvent.Builder().buildWithValue("purchase_close", subscriptionLaunchType.launchType)
        )
    }
}

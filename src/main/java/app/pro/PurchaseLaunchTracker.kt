package app.pro

import analytics.Analytics
import analytics.AnalyticsEvent
import net.branera.billinguilib.events.SubscriptionLaunchType

object PurchaseLaunchTracker {

    /**
     * The same object, for callers that reach it through a field.
     */
    val instance: PurchaseLaunchTracker = this

    fun trackLaunch(subscriptionLaunchType: SubscriptionLaunchType) {
        // Logs the given type's launchType as the value of purchase_launch_type.
        val analyticsEvent = AnalyticsEvent.Builder()
            .buildWithValue("purchase_launch_type", subscriptionLaunchType.launchType)

        Analytics.logEvent(analyticsEvent)
    }
}

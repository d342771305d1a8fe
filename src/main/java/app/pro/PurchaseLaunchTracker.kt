package app.pro

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import net.branera.billinguilib.events.SubscriptionLaunchType

object PurchaseLaunchTracker {

    fun trackLaunch(subscriptionLaunchType: SubscriptionLaunchType) {
        // Logs the given type's launchType as the value of purchase_launch_type.
        val analyticsEvent = AnalyticsEvent.Builder()
            .buildWithValue("purchase_launch_type", subscriptionLaunchType.launchType)

        Analytics.logEvent(analyticsEvent)
    }
}

/*
 * Sends an AnalyticsEvent to Firebase Analytics as a select-content event. Two params are mapped
 * onto select-content fields, and fillBundle adds what remains.
 */
package tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import bundles.fillBundle
import analytics.AnalyticsEvent
import analytics.EventTracker

class ContentSelectTracker internal constructor(context: Context) : EventTracker {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)

    override fun track(event: AnalyticsEvent) {
        val builderData = event.data.params
        val bundle = Bundle()
        var eventName = FirebaseAnalytics.Event.SELECT_CONTENT

        // A String "event_name" replaces the default name and is also stored as CONTENT_TYPE. It
        // is then removed so fillBundle does not copy it again. A non-String value stays in the
        // params and the name stays SELECT_CONTENT.
        if (builderData.containsKey("event_name")) {
            if (builderData["event_name"] is String) {
                eventName = builderData["event_name"] as String
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, builderData["event_name"] as String)
                builderData.remove("event_name")
            }
        }
        // A String ITEM_ID is stored as CONTENT_ID and removed. For example, {event_name="share",
        // item_id="42"} logs event "share" with content_type "share" and content_id "42".
        if (builderData.containsKey(FirebaseAnalytics.Param.ITEM_ID)) {
            if (builderData[FirebaseAnalytics.Param.ITEM_ID] is String) {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_ID, builderData[FirebaseAnalytics.Param.ITEM_ID] as String)
                builderData.remove(FirebaseAnalytics.Param.ITEM_ID)
            }
        }

        // Track event
        builderData.fillBundle(bundle)
        analytics.logEvent(eventName, bundle)
    }

    companion object
}

/*
 * Logs an AnalyticsEvent to Firebase Analytics under its own name, with its params put into a
 * bundle by fillBundle.
 */
package tracking

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import bundles.fillBundle
import analytics.AnalyticsEvent
import analytics.EventTracker

class FirebaseEventTracker internal constructor(context: Context) : EventTracker {
    private val tag = FirebaseEventTracker::class.java.name
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)

    override fun track(event: AnalyticsEvent) {

        // An empty name is only reported to the log. The event is still sent, under the name
        // "unknown".
        if (event.name.isEmpty()) {
            Log.e(tag, "Event name is not set! Set your event name.")
        }
        val eventName = if (event.name.isEmpty()) "unknown" else event.name
        // Track event
        val bundle: Bundle = event.data.params.fillBundle()
        analytics.logEvent(eventName, bundle)
    }
}

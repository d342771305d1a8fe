package analytics

import android.app.Application
import net.branera.analyticslib.EventType
import net.branera.analyticslib.ReporterType
import tracking.AnalyticsTrackerFactory

/**
 * The app's event log. initialize makes one tracker per event type for the chosen reporter;
 * each event is sent by the tracker of its type. Events logged before initialize are dropped.
 */
object Analytics {

    /**
     * The same object, for callers that reach it through a field.
     */
    @JvmField
    val instance: Analytics = this

    private var trackers: Map<EventType, EventTracker> = emptyMap()

    /**
     * A later call replaces the trackers of the earlier one.
     */
    @JvmStatic
    fun initialize(application: Application, reporterType: ReporterType) {
        trackers = when (reporterType) {
            ReporterType.FIREBASE -> EventType.values().associateWith {
                AnalyticsTrackerFactory.createTracker(application, it)
            }
        }
    }

    fun logEvent(event: AnalyticsEvent) {
        trackers[event.type]?.track(event)
    }

    /**
     * Builds the event under the builder's eventName and logs it.
     */
    fun log(builder: AnalyticsEvent.Builder) = logEvent(builder.build())

    /**
     * The name the text editor's colour tracker and the rating dialog log under.
     */
    fun track(builder: AnalyticsEvent.Builder) = log(builder)
}

package analytics

/**
 * Sends one event to the reporting service.
 */
interface EventTracker {
    fun track(event: AnalyticsEvent)
}

/*
 * Builds analytics events for portrait actions, each pairing a fixed event name with one string
 * value through AnalyticsEvent.Builder. @JvmStatic lets Java callers use these as static methods.
 */
package app.portrait5

import analytics.AnalyticsEvent

object PortraitEventFactory {
    @JvmStatic
    fun portraitClickedEvent(portraitId: String): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .buildWithValue("event_portrait_clicked", portraitId)
    }

    @JvmStatic
    fun portraitSaveClickedEvent(portraitId: String): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .buildWithValue("event_portrait_save_clicked", portraitId)
    }

    /**
     * The position arrives as a string and is sent unchanged as the event value.
     */
    @JvmStatic
    fun portraitColorClickedEvent(position: String): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .buildWithValue("event_portrait_color_clicked", position)
    }

    @JvmStatic
    fun portraitColorSaveClickedEvent(colorId: String): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .buildWithValue("event_portrait_color_save_clicked", colorId)
    }
}

package app.filter.items

import analytics.Analytics
import analytics.AnalyticsEvent

/**
 * Event names and parameter keys are strings sent as they are written here, so renaming them
 * creates new events.
 */
object DuoToneAnalytics {
  fun logClicked() {
    Analytics.track(
        AnalyticsEvent.Builder()
            .named("DUOTONE_clicked")
    )
  }
  
  fun logApplied() {
    Analytics.track(
        AnalyticsEvent.Builder()
            .named("DUOTONE_applied")
    )
  }
  
  fun logError() {
    Analytics.track(
        AnalyticsEvent.Builder()
            .named("DUOTONE_error")
    )
  }
  
  fun logCanceled() {
    Analytics.track(
        AnalyticsEvent.Builder()
            .named("DUOTONE_canceled")
    )
  }
  
  /**
   * A null name is logged as "unknown".
   */
  fun logItemClicked(name: String?) {
    Analytics.track(
        AnalyticsEvent.Builder()
            .withParam(
                "duo_tone_item_clicked",
                name ?: "unknown"
            )
    )
  }
  
  /**
   * The id is logged as given, with no null fallback.
   */
  fun logItemSaved(itemId: String) {
    Analytics.track(
        AnalyticsEvent.Builder()
            .withParam(
                "duo_tone_item_saved",
                itemId
            )
    )
  }
}

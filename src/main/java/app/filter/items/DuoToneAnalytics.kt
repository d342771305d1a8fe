/*
 * Reports duotone screen events through the shared Analytics logger. Each method builds one
 * AnalyticsEvent with a fixed event name and logs it at once. The two item methods also attach a
 * "value" entry naming the item.
 */
package app.filter.items

import analytics.Analytics
import analytics.AnalyticsEvent

object DuoToneAnalytics {
  fun logClicked() {
    Analytics.logEvent(
        AnalyticsEvent.Builder()
            .build("DUOTONE_clicked")
    )
  }
  
  fun logApplied() {
    Analytics.logEvent(
        AnalyticsEvent.Builder()
            .build("DUOTONE_applied")
    )
  }
  
  fun logError() {
    Analytics.logEvent(
        AnalyticsEvent.Builder()
            .build("DUOTONE_error")
    )
  }
  
  fun logCanceled() {
    Analytics.logEvent(
        AnalyticsEvent.Builder()
            .build("DUOTONE_canceled")
    )
  }
  
  /**
   * A null name is sent as "unknown", so this event always carries a value.
   */
  fun logItemClicked(name: String?) {
    Analytics.logEvent(
        AnalyticsEvent.Builder()
            .put(
                "value",
                name ?: "unknown"
            ).build("duo_tone_item_clicked")
    )
  }
  
  fun logItemSaved(itemId: String) {
    Analytics.logEvent(
        AnalyticsEvent.Builder()
            .put(
                "value",
                itemId
            ).build("duo_tone_item_saved")
    )
  }
}

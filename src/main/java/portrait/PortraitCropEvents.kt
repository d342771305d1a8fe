package portrait

import analytics.Analytics
import analytics.AnalyticsEvent

/**
 * Analytics of the portrait screen's crop step: opened, applied, canceled, or left with back.
 * The names are sent as written, so renaming one starts a new event.
 */
object PortraitCropEvents {

    fun logCropClicked() = log("event_portrait_crop_clicked")

    fun logCropApplied() = log("event_portrait_crop_applied")

    fun logCropCanceled() = log("event_portrait_crop_canceled")

    fun logCropBack() = log("event_portrait_crop_back")

    private fun log(name: String) {
        Analytics.logEvent(AnalyticsEvent.Builder().build(name))
    }
}

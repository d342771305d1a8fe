/*
 * Logs the dialog's outcomes as analytics events, each built as an action paired with
 * continue_dialog.
 */
package editing

import analytics.Analytics
import analytics.AnalyticsEvent
import net.branera.dialogslib.continueediting.EditAction

object ContinueEditingTracker {
    fun trackContinue() {
        Analytics.logEvent(AnalyticsEvent.Builder().withAction("continue_dialog", "continue"))
    }

    /**
     * Save also logs a separate event named app_level_save.
     */
    fun trackSave() {
        Analytics.logEvent(AnalyticsEvent.Builder().withAction("continue_dialog", "save"))
        Analytics.logEvent(AnalyticsEvent.Builder().withName("app_level_save"))
    }

    fun trackEditAction(editAction: EditAction) {
        Analytics.logEvent(AnalyticsEvent.Builder().withAction("continue_dialog", editAction.toString()))
    }
}

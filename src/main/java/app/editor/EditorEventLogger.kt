/*
 * Sends analytics events named after an editor module plus an outcome suffix, and two fixed undo
 * and redo click events. Each method builds one event and logs it at once.
 */
package app.editor

import analytics.Analytics
import analytics.AnalyticsEvent

object EditorEventLogger {
    /**
     * The module name is used as given as the prefix, so "crop" produces the event name
     * "crop_applied".
     */
    fun logApplied(moduleName: String) {
        Analytics.log(
            AnalyticsEvent.Builder().eventName("${moduleName}_applied")
        )
    }

    fun logError(moduleName: String) {
        Analytics.log(
            AnalyticsEvent.Builder().eventName("${moduleName}_error")
        )
    }

    fun logCanceled(moduleName: String) {
        Analytics.log(
            AnalyticsEvent.Builder().eventName("${moduleName}_canceled")
        )
    }

    fun logClicked(moduleName: String) {
        Analytics.log(
            AnalyticsEvent.Builder().eventName("${moduleName}_clicked")
        )
    }

    fun logRedoClicked() {
        Analytics.log(
            AnalyticsEvent.Builder().eventName("redo_clicked")
        )
    }

    fun logUndoClicked() {
        Analytics.log(
            AnalyticsEvent.Builder().eventName("undo_clicked")
        )
    }
}

package analytics

/**
 * Save events of the share screen: every save, and the first save on this install.
 */
object SaveEvents {

    fun logAppLevelSave() {
        Analytics.log(AnalyticsEvent.Builder().eventName("app_level_save"))
    }

    fun logFirstSave() {
        Analytics.log(AnalyticsEvent.Builder().eventName("first_save"))
    }
}

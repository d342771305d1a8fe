/*
 * Builds drip analytics events: each function starts a new AnalyticsEvent.Builder and passes
 * event() a fixed event name plus the id that was clicked or saved.
 */
package app.drip.analytics

import analytics.AnalyticsEvent

object DripEvents {

    @JvmStatic
    fun dripBackgroundClick(dripBackgroundId: String) =
        AnalyticsEvent.Builder().event("new_drip_bg_click", dripBackgroundId)

    @JvmStatic
    fun dripClick(dripId: String) =
        AnalyticsEvent.Builder().event("new_drip_click", dripId)

    @JvmStatic
    fun dripColorClick(dripColorId: String) =
        AnalyticsEvent.Builder().event("new_drip_color_click", dripColorId)

    @JvmStatic
    fun colorSave(colorId: String) =
        AnalyticsEvent.Builder().event("new_drip_color_save", colorId)

    @JvmStatic
    fun dripBackgroundSave(dripBackgroundId: String) =
        AnalyticsEvent.Builder().event("new_drip_bg_save", dripBackgroundId)

    @JvmStatic
    fun dripSave(dripId: String) =
        AnalyticsEvent.Builder().event("new_drip_save", dripId)
}

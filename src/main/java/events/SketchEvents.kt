/*
 * Builds analytics events for the sketch screen. Each method starts a fresh builder, adds the
 * mode, colour or background as parameters, and builds with a fixed event name. Nothing is logged
 * here: the caller must send the returned event. @JvmStatic lets Java code call each method as a
 * static on SketchEvents.
 */
package events

import analytics.AnalyticsEvent

/**
 * Analytics events of the sketch screen. Each carries the sketch mode and, where it applies, the
 * chosen colour or background.
 */
object SketchEvents {

    @JvmStatic
    fun sketchModeSelected(sketchMode: String): AnalyticsEvent =
        AnalyticsEvent.Builder().put("mode", sketchMode).build("sketch_mode_selected")

    /**
     * The event is built under the sketch_mode_saved name.
     */
    @JvmStatic
    fun sketchModeViewed(sketchMode: String): AnalyticsEvent =
        AnalyticsEvent.Builder().put("mode", sketchMode).build("sketch_mode_saved")

    @JvmStatic
    fun colorSelected(sketchMode: String, color: String): AnalyticsEvent =
        AnalyticsEvent.Builder().put("mode", sketchMode).put("color", color).build("sketch_color_selected")

    @JvmStatic
    fun backgroundSelected(backgroundUrl: String): AnalyticsEvent =
        AnalyticsEvent.Builder().put("background", backgroundUrl).build("sketch_background_selected")

    /**
     * It takes the same parameters as colorSelected, so the two events differ only by name.
     */
    @JvmStatic
    fun colorSelectedForMode(sketchMode: String, color: String): AnalyticsEvent =
        AnalyticsEvent.Builder().put("mode", sketchMode).put("color", color).build("sketch_color_saved")

    /**
     * This event carries the mode as well, which backgroundSelected leaves out.
     */
    @JvmStatic
    fun backgroundSelectedForMode(sketchMode: String, backgroundUrl: String): AnalyticsEvent =
        AnalyticsEvent.Builder().put("mode", sketchMode).put("background", backgroundUrl).build("sketch_background_saved")
}

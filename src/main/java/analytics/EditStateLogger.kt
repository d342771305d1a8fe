/*
 * Each function fills an AnalyticsEvent.Builder with an event name and parameters and hands it to
 * Analytics.log, which builds a custom event and sends it through the tracker for that type. Calls
 * made before Analytics.initialize are dropped.
 */
package analytics

/**
 * Analytics events of the segmentation editor: the state at export, the chosen tab and the
 * chosen spiral or background.
 */
object EditStateLogger {
    private const val EVENT_EXPORT = "segmentation_export"
    private const val EVENT_TYPE = "segmentation_type_selected"
    private const val EVENT_SPIRAL = "segmentation_spiral_selected"
    private const val EVENT_BACKGROUND = "segmentation_background_selected"

    /**
     * The seven EditState fields go out as parameters of one export event. The slider ints are
     * stored as Any values, not converted to strings.
     */
    fun log(state: EditState) {
        Analytics.log(
            AnalyticsEvent.Builder()
                .eventName(EVENT_EXPORT)
                .put("spiral_id", state.spiralId)
                .put("background_id", state.backgroundId)
                .put("motion_density", state.motionDensity)
                .put("motion_alpha", state.motionAlpha)
                .put("blur_level", state.blurLevel)
                .put("spiral_saturation", state.spiralSaturation)
                .put("background_saturation", state.backgroundSaturation)
        )
    }

    /**
     * The type string is sent exactly as the caller passes it.
     */
    fun logSegmentationType(type: String) {
        Analytics.log(AnalyticsEvent.Builder().eventName(EVENT_TYPE).put("type", type))
    }

    fun logSpiral(spiralId: String) {
        Analytics.log(AnalyticsEvent.Builder().eventName(EVENT_SPIRAL).put("spiral_id", spiralId))
    }

    fun logBackground(backgroundId: String) {
        Analytics.log(AnalyticsEvent.Builder().eventName(EVENT_BACKGROUND).put("background_id", backgroundId))
    }
}

package drip

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.View

/**
 * Analytics events of the drip render: the user started saving the render, or left the editor
 * without saving it. Each event carries the size of the rendered view.
 */
object DripRenderEvents {
    private const val EVENT_SAVE_STARTED = "drip_render_save_started"
    private const val EVENT_EDIT_CANCELLED = "drip_render_edit_cancelled"

    fun onSaveStarted(renderView: View) {
        Analytics.log(sizeOf(renderView).eventName(EVENT_SAVE_STARTED))
    }

    fun onEditCancelled(renderView: View) {
        Analytics.log(sizeOf(renderView).eventName(EVENT_EDIT_CANCELLED))
    }

    private fun sizeOf(renderView: View): AnalyticsEvent.Builder =
        AnalyticsEvent.Builder()
            .put("width", renderView.width)
            .put("height", renderView.height)
}

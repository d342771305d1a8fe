/*
 * Picks the toolbar title for a drip segmentation type by reading a string resource through the
 * given Context; the overlay, background and color types each map to their own string, and any
 * other type gives an empty title.
 */
package app.drip

import android.content.Context

import app.resources4.StringResourceIds

import net.branera.imagedriplib.DripSegmentationType

data class ToolbarTitleViewState(val segmentationType: DripSegmentationType) {
    fun resolveTitle(context: Context): String {
        return when (segmentationType) {
            DripSegmentationType.DRIP_OVERLAY -> context.getString(StringResourceIds.drip_lib_drip_effect)
            DripSegmentationType.DRIP_BACKGROUND -> context.getString(StringResourceIds.pip_lib_background)
            DripSegmentationType.DRIP_COLOR -> context.getString(StringResourceIds.text_lib_menu_color)
            else -> ""
        }
    }
}

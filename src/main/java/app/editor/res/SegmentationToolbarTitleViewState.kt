/*
 * Maps a segmentation type to its toolbar title, resolved through the given Context's resources.
 */
package app.editor.res

import android.content.Context
import app.resources4.StringResourceIds
import net.branera.segmentationuilib.SegmentationType

data class SegmentationToolbarTitleViewState(val segmentationType: SegmentationType) {

    fun getTitle(context: Context): String {
        // This when has no else, so it covers every SegmentationType and a new type will not
        // compile until it gets a title here; background and blur use different string IDs from
        // their tabs.
        return when (segmentationType) {
            SegmentationType.SPIRAL -> {
                context.getString(StringResourceIds.spiral_title)
            }

            SegmentationType.BACKGROUND -> {
                context.getString(StringResourceIds.collage_lib_footer_button_background)
            }

            SegmentationType.BLUR -> {
                context.getString(StringResourceIds.collage_lib_footer_button_blur)
            }

            SegmentationType.MOTION -> {
                context.getString(StringResourceIds.segmentationlib_motion)
            }

            SegmentationType.OUTLINE -> {
                context.getString(StringResourceIds.segmentationlib_outline)
            }
        }


    }
}

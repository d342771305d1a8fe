/*
 * Keeps the chosen segmentation type and a single PortraitSegmenter, built from the application,
 * for the life of the view model.
 */
package portrait

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import app.segmentation2.PortraitSegmenter
import net.branera.portraitlib.PortraitSegmentationType

class PortraitViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Stays null until setSegmentationType is called, so callers of the getter must handle null.
     */
    private var segmentationType: PortraitSegmentationType? = null
    private val bitmapStore = PortraitSegmenter(app)

    fun getSegmentationType(): PortraitSegmentationType? = segmentationType

    fun getBitmapStore(): PortraitSegmenter = bitmapStore

    /**
     * Passes the bitmap and file key to segment and returns nothing, so callers get no result from
     * this call.
     */
    fun saveMask(bitmap: Bitmap, maskBitmapFileKey: String) {
        bitmapStore
                .segment(bitmap, maskBitmapFileKey)
    }

    fun setSegmentationType(type: PortraitSegmentationType) {
        segmentationType = type
    }
}

package net.branera.segmentationuilib

import android.view.View
import app.segmentation3.SegmentationResult

/**
 * What the editor shows while the person mask is made: the editing content (controller and
 * actions) appears only once the mask is done. EMPTY stands for no mask state yet.
 */
class SegmentationConfig(val state: SegmentationResult?) {

    val isReady: Boolean
        get() = state is SegmentationResult.Success

    val contentVisibility: Int
        get() = if (isReady) View.VISIBLE else View.GONE

    companion object {
        @JvmField
        val EMPTY = SegmentationConfig(null)
    }
}

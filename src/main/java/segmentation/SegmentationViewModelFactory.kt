/*
 * Lets a ViewModelProvider build a SegmentationViewModel with its segmenter, saved fragment state
 * and application. create accepts any requested class that SegmentationViewModel can be assigned
 * to and throws IllegalArgumentException for any other. The unchecked cast back to T therefore
 * only runs on the accepted path.
 */
package segmentation

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import net.branera.segmentationuilib.SegmentationFragmentSavedState

import app.segmentation3.MaskSegmenter

class SegmentationViewModelFactory(
    private val segmentationLoader: MaskSegmenter,
    private val segmentationFragmentSavedState: SegmentationFragmentSavedState,
    private val app: Application
) : ViewModelProvider.AndroidViewModelFactory(app) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val check = modelClass.isAssignableFrom(SegmentationViewModel::class.java)
        val ret = if (check) {
            SegmentationViewModel(segmentationLoader, segmentationFragmentSavedState, app)
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        @Suppress("UNCHECKED_CAST")
        return ret as T
    }
}

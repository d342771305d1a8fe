/*
 * Supplies SegmentationViewModel to ViewModelProvider with the segmenter, saved state and
 * Application given here; a request for any other class ends in IllegalArgumentException.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.branera.segmentationuilib.SegmentationFragmentSavedState
import app.segmentation3.MaskSegmenter

class SegmentationViewModelFactory(private val segmentationLoader: MaskSegmenter,
                                   private val segmentationFragmentSavedState: SegmentationFragmentSavedState,
                                   private val app: Application) :
    ViewModelProvider.AndroidViewModelFactory(app) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of SegmentationViewModel, and the cast is
        // unchecked because T is erased at runtime.
        if (modelClass.isAssignableFrom(SegmentationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SegmentationViewModel(segmentationLoader, segmentationFragmentSavedState, app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

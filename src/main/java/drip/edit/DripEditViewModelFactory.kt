package drip.edit

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.branera.imagedriplib.DripEditFragmentSavedState
import segment.ImageSegmenter

/**
 * Builds DripEditViewModel with its segmenter, saved fragment state and application.
 */
class DripEditViewModelFactory(
    private val segmentationLoader: ImageSegmenter,
    private val fragmentSavedState: DripEditFragmentSavedState,
    private val app: Application
) : ViewModelProvider.AndroidViewModelFactory(app) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of DripEditViewModel, so the
        // cast below holds for every class that passes.
        if (modelClass.isAssignableFrom(DripEditViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DripEditViewModel(
                segmentationLoader = segmentationLoader,
                savedState = fragmentSavedState,
                app = app
            ) as T
        }

        // Any other ViewModel class is rejected here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

package zenlania.edit

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.branera.imagedriplib.ZenlaNiaEditFragmentSavedState
import segment.ImageSegmenter

/**
 * Builds ZenlaNiaEditViewModel with its segmenter, saved fragment state and application.
 */
class ZenlaNiaEditViewModelFactory(
    private val segmentationLoader: ImageSegmenter,
    private val fragmentSavedState: ZenlaNiaEditFragmentSavedState,
    private val app: Application
) : ViewModelProvider.AndroidViewModelFactory(app) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of ZenlaNiaEditViewModel, so the
        // cast below holds for every class that passes.
        if (modelClass.isAssignableFrom(ZenlaNiaEditViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ZenlaNiaEditViewModel(
                segmentationLoader = segmentationLoader,
                savedState = fragmentSavedState,
                app = app
            ) as T
        }

        // Any other ViewModel class is rejected here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

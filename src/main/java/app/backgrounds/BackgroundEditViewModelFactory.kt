/*
 * Lets a ViewModelProvider build BackgroundEditViewModel with its segmenter and saved fragment
 * state as well as the Application.
 */
package app.backgrounds

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import segment.ImageSegmenter
import net.branera.imagedriplib.DripEditFragmentSavedState

class BackgroundEditViewModelFactory(
    private val segmentationLoader: ImageSegmenter,
    private val fragmentSavedState: DripEditFragmentSavedState,
    private val application: Application
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * Any requested class that BackgroundEditViewModel can be assigned to gets a new instance;
     * every other class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BackgroundEditViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BackgroundEditViewModel(
                segmentationLoader = segmentationLoader,
                savedState = fragmentSavedState,
                app = application
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}

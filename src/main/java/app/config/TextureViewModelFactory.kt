/*
 * Creates TextureViewModel with the saved fragment state it needs, which the plain Android factory
 * cannot pass in. Asking it for any other class throws IllegalArgumentException.
 */
package app.config

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.branera.imagefitlib.ImageFitFragmentSavedState

class TextureViewModelFactory(
    private val application: Application,
    private val savedState: ImageFitFragmentSavedState
) :
ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TextureViewModel::class.java)) {
            return TextureViewModel(application, savedState) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

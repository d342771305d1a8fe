/*
 * Lets a ViewModelProvider build a SketchViewModel with the Application passed to this factory.
 */
package app.sketch3

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * SketchViewModel factory.
 *
 */
class SketchViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of SketchViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(SketchViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SketchViewModel(application) as T
        }
        // Any other requested class is rejected rather than created.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

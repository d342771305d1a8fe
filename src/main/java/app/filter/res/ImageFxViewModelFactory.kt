/*
 * Builds FxEditorViewModel with the application and the optional request data, which the stock
 * AndroidViewModelFactory cannot pass.
 */
package app.filter.res

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.branera.imagefxlib.ImageFxRequestData

class ImageFxViewModelFactory(
    private val app: Application,
    private val requestData: ImageFxRequestData?
) : ViewModelProvider.AndroidViewModelFactory(app) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The unchecked cast relies on this check; any class that is not assignable from
            // FxEditorViewModel throws.
            modelClass.isAssignableFrom(FxEditorViewModel::class.java) -> FxEditorViewModel(
                app,
                requestData
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}

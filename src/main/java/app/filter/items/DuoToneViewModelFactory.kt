/*
 * Builds FilterItemsViewModel with the request data and the pipeline passed in. This lets the view
 * model provider create a view model whose constructor needs more than the application.
 */
package app.filter.items

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mask.MaskPipeline
import net.branera.duotonelib.ui.DuoToneRequestData

class DuoToneViewModelFactory(
    private val app: Application,
    private val requestData: DuoToneRequestData?,
    private val hdrLoader: MaskPipeline
) : ViewModelProvider.AndroidViewModelFactory(app) {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Only a class that FilterItemsViewModel can be assigned to passes; any other requested class
    // throws IllegalArgumentException.
    if (modelClass.isAssignableFrom(FilterItemsViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST") return FilterItemsViewModel(app, requestData, hdrLoader) as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}

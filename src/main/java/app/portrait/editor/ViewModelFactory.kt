/*
 * Builds ImagePortraitEditViewModel from the segmenter, saved fragment state and application it
 * holds. This lets the view model take arguments that the default Android factory, which passes
 * only the application, cannot supply.
 */
package app.portrait.editor

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.segmentation2.PortraitSegmenter
import net.branera.portraitlib.ImagePortraitEditFragmentSavedState

class ViewModelFactory(private val segmentationLoader: PortraitSegmenter,
                       private val fragmentSavedState: ImagePortraitEditFragmentSavedState,
                       private val app: Application) : ViewModelProvider.AndroidViewModelFactory(
        app) {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Any class that ImagePortraitEditViewModel cannot be assigned to is rejected, which makes the
    // unchecked cast below hold.
    if (!modelClass.isAssignableFrom(ImagePortraitEditViewModel::class.java)) {
      throw IllegalArgumentException("Unknown ViewModel class")
    }
    // noinspection unchecked
    return ImagePortraitEditViewModel(segmentationLoader, fragmentSavedState, app) as T
  }

}

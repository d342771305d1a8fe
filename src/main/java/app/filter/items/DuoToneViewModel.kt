/*
 * Holds a MaskPipeline built on the application context for the duotone screen. It forwards mask
 * saves to that pipeline and disposes of it when the view model is cleared.
 */
package app.filter.items

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import app.mask.MaskPipeline

class DuoToneViewModel(app: Application) : AndroidViewModel(app) {
  val loader = MaskPipeline(app.applicationContext)
  override fun onCleared() {
    loader.dispose()
    super.onCleared()
  }
  
  fun saveMaskBitmap(bmp: Bitmap?, maskBitmapFileKey: String) = loader.saveMask(bmp, maskBitmapFileKey)
}

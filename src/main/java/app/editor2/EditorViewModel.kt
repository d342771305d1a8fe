/*
 * Holds a segmentation processor and a GPU image loader for the editor, both built from the
 * application, and gives one bitmap to both when a mask is applied; the segmenter is disposed when
 * the view model is cleared.
 */
package app.editor2

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import app.filter.gpu.GpuImageLoader
import app.segmentation4.SegmentationProcessor

class EditorViewModel(val app: Application) : AndroidViewModel(app) {
    val segmenter: SegmentationProcessor = SegmentationProcessor(context = app)
    val maskProcessor: GpuImageLoader = GpuImageLoader(appContext = app.applicationContext)

    override fun onCleared() {
        segmenter.dispose()
        super.onCleared()
    }

    fun applyMask(bitmap: Bitmap?, maskBitmapFileKey: String) {
        maskProcessor.setBitmap(bitmap)
        segmenter.segment(bitmap = bitmap, maskBitmapFileKey = maskBitmapFileKey)
    }
}

/*
 * Builds ImagePosterViewModel with its loaders, optional request data and application. Asking for
 * a class that ImagePosterViewModel cannot be assigned to throws IllegalArgumentException.
 */
package app.editor2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.filter.gpu.GpuImageLoader
import app.segmentation4.SegmentationProcessor
import net.branera.imageposterlib.ui.ImagePosterRequestData

class ImagePosterViewModelFactory(
    private val segmentationLoader: SegmentationProcessor,
    private val gpuImageLoader: GpuImageLoader,
    private val requestData: ImagePosterRequestData?,
    private val app: Application
) : ViewModelProvider.AndroidViewModelFactory(
    app
) {

    /**
     * The cast holds because this branch only runs when modelClass accepts an
     * ImagePosterViewModel, either the class itself or a supertype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(ImagePosterViewModel::class.java) -> {
                ImagePosterViewModel(
                    segmentationLoader,
                    gpuImageLoader,
                    requestData,
                    app
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}

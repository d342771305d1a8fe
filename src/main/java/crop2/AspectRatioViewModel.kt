/*
 * Keeps the crop screen's aspect ratio and crop rectangle in one LiveData state, starting with a
 * free aspect ratio. Each setter replaces the state with the value that CropFragmentViewState
 * returns.
 */
package crop2

import android.graphics.RectF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import crop.state.CropFragmentViewState
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

internal class AspectRatioViewModel : ViewModel() {

    private val state = MutableLiveData<CropFragmentViewState>().apply {
        value = CropFragmentViewState(AspectRatio.ASPECT_FREE)
    }

    fun getState(): LiveData<CropFragmentViewState> = state

    /**
     * Assigning value posts synchronously, so this must run on the main thread.
     */
    fun setAspectRatio(aspectRatio: AspectRatio) {
        state.value = state.value?.withAspectRatio(aspectRatio)
    }

    fun setCropRect(cropRect: RectF) {
        state.value = state.value?.withCropRect(cropRect)
    }
}

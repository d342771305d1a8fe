/*
 * Keeps the drip screen's ImageSegmenter and the currently selected toolbar item for observers.
 * The segmenter is created together with the view model, is reached through getRepository and
 * saveMaskBitmap, and is disposed in onCleared. selectedItemLiveData starts as an empty,
 * non-premium item and is replaced on each updateProItem call.
 */
package app.drip

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import segment.ImageSegmenter
import net.branera.imagedriplib.DripSegmentationType

class DripViewModel(val app: Application) : AndroidViewModel(app) {
    private val repository = ImageSegmenter(app)

    private val selectedItemMutableLiveData = MutableLiveData<ToolbarViewState>()
    val selectedItemLiveData: LiveData<ToolbarViewState>
        get() = selectedItemMutableLiveData
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var segmentationType: DripSegmentationType

    fun getRepository(): ImageSegmenter = repository

    fun updateProItem(selectedItemId: String, isPremium: Boolean) {
        // LiveData.setValue must be called on the main thread.
        selectedItemMutableLiveData.setValue(ToolbarViewState(selectedItemId, isPremium))
    }

    override fun onCleared() {
        // Releases the segmenter once the view model is cleared.
        repository.dispose()
        super.onCleared()
    }

    init {
        selectedItemMutableLiveData.setValue(ToolbarViewState("", false))
    }

    fun saveMaskBitmap(bitmap: Bitmap, maskBitmapFileKey: String) {
        // Passes both arguments straight to the segmenter's segment call.
        repository.segment(bitmap, maskBitmapFileKey)
    }
}

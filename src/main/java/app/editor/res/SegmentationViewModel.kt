/*
 * Keeps the segmentation screen's shared state: a MaskSegmenter built from the Application, the
 * toolbar's selected-item state exposed as read-only LiveData, and the current segmentation type.
 * Screens push selections through selectItem and observe getToolbarState.
 */
package app.editor.res

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.segmentation3.MaskSegmenter
import net.branera.segmentationuilib.SegmentationType

class SegmentationViewModel(app: Application) : AndroidViewModel(app) {

    private val application = app
    private val repository = MaskSegmenter(app)
    /**
     * Starts with an empty item ID and not premium, so observers get a value as soon as they
     * subscribe.
     */
    private val toolbarState: MutableLiveData<ToolbarViewState> = MutableLiveData<ToolbarViewState>().apply {
        setValue(ToolbarViewState("", false))
    }
    var segmentationType: SegmentationType? = null

    fun getRepository(): MaskSegmenter {
        return repository
    }

    fun saveMaskBitmap(bitmap: Bitmap, maskBitmapFileKey: String) {
        repository.segment(bitmap, maskBitmapFileKey)
    }

    val isReady: Boolean
        get() = repository.isSuccess()

    fun getToolbarState(): LiveData<ToolbarViewState> {
        return toolbarState
    }

    /**
     * LiveData.setValue must run on the main thread; calling it from another thread throws.
     */
    fun selectItem(selectedItemId: String, isPremium: Boolean) {
        toolbarState.setValue(ToolbarViewState(selectedItemId, isPremium))
    }
}

/*
 * Keeps the mirror screen's state across configuration changes. It holds the current config,
 * republished as a page state each time it is assigned, and the selected mirror, which observers
 * get read-only.
 */
package mirror

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mirror.preview.MirrorPreviewItemViewState
import net.branera.imagemirrorlib.ui.MirrorConfigData

class MirrorViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The default config is never published, so observers see a value only after the first
     * assignment.
     */
    var mirrorConfig = MirrorConfigData()
        set(value) {
            field = value
            // LiveData.setValue must be called on the main thread.
            mirrorConfigLiveData.value = MirrorPageState(value)
        }

    private val selectedStateLiveData = MutableLiveData<MirrorFragmentViewState>()
    val mirrorConfigLiveData = MutableLiveData<MirrorPageState>()

    val selectedState: LiveData<MirrorFragmentViewState>
        get() = selectedStateLiveData

    val selectedMirrorId: Int
        get() = selectedStateLiveData.value?.let { it.selectedMirror.getMirrorPreview().id } ?: -1
    val isSelectionEmpty: Boolean
        get() = selectedMirrorId == -1

    fun selectMirror(mirror: MirrorPreviewItemViewState) {
        selectedStateLiveData.value = MirrorFragmentViewState(mirror)
    }
}

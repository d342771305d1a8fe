/*
 * Holds the selected transformation as LiveData of view state. The three select methods each
 * replace it with a new state, and restoreState overwrites it with the type the fragment saved.
 */
package imagetransform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.branera.imagetransformlib.ui.ImageFragmentSavedState

class ImageTransformViewModel : ViewModel() {

    private val mutableState = MutableLiveData<ImageTransformViewState>()

    val state: LiveData<ImageTransformViewState>
        get() = mutableState

    init {
        // Gives observers a horizontal state until restoreState or a selection replaces it.
        mutableState.value = ImageTransformViewState.horizontal()
    }

    fun selectHorizontal() {
        mutableState.value = ImageTransformViewState.horizontal()
    }

    fun selectRotate() {
        mutableState.value = ImageTransformViewState.rotate()
    }

    fun selectVertical() {
        mutableState.value = ImageTransformViewState.vertical()
    }

    fun restoreState(fragmentSavedState: ImageFragmentSavedState) {
        // Takes the saved type as it is, without checking it.
        mutableState.value = ImageTransformViewState(fragmentSavedState.getTransformationType())
    }
}

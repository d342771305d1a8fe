package events

import android.view.View
import app.spiral.SpiralItemViewState
import net.branera.billinglib.Status
import viewmodel.ImageSpiralViewState

/**
 * A change of the selected spiral: the list state, the index selected before and the one
 * selected now. The hue slider is shown only for a real shape (not the "no spiral" entry) that
 * does not keep its own colours. A selection that did not come from a tap in the list (e.g. one
 * restored from the saved state) asks the list to scroll to it.
 */
class SpiralSettings(
    val spiralViewState: ImageSpiralViewState,
    val previousIndex: Int,
    val selectedIndex: Int,
    val fromUser: Boolean
) {
    val item: SpiralItemViewState?
        get() = spiralViewState.viewStateListSpiral.getOrNull(selectedIndex)

    /** The selected shape's id; empty for the "no spiral" entry or no selection. */
    val itemId: String
        get() = item?.shapeDataModel?.shape?.shapeId.orEmpty()

    val isVisible: Boolean
        get() = item?.let { !it.shapeDataModel.isEmpty() && !it.shapeDataModel.shape.getColored() } ?: false

    val visibility: Int
        get() = if (isVisible) View.VISIBLE else View.INVISIBLE

    val shouldScroll: Boolean
        get() = fromUser

    /** The settings before any list has loaded: nothing selected, slider hidden. */
    object Default {
        fun create() = SpiralSettings(ImageSpiralViewState(-1, emptyList(), Status.LOADING), -1, -1, false)
    }
}

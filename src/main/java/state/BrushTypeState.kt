package state

import net.branera.maskeditlib.ui.view.data.BrushType

/**
 * The brush chosen in the mask editor. The layout marks the paint or the clear button as selected
 * from it.
 */
data class BrushTypeState(val brushType: BrushType) {
    fun isPaintSelected(): Boolean = brushType == BrushType.PAINT

    fun isClearSelected(): Boolean = brushType == BrushType.CLEAR
}

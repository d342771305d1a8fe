package colorpicker

import app.colorpicker.ColorPickerItemViewState
import net.branera.imagedriplib.view.drip.colorpicker.DripColor
import net.branera.imagedriplib.view.drip.colorpicker.DripColorType
import palette.ColorPickerPalette

object ColorPickerItemsFactory {

    /**
     * Builds a new list on each call: a start spacer, one item per palette color in palette order,
     * then an end spacer. The spacers carry no colors and are laid out as empty space; none of the
     * items is selected and all are selectable.
     */
    fun create(): MutableList<ColorPickerItemViewState> {
        val colors = mutableListOf(DripColor(START_SPACER_ID, emptyList(), 0, DripColorType.START))
        colors.addAll(ColorPickerPalette.getColors())
        colors.add(DripColor(END_SPACER_ID, emptyList(), 0, DripColorType.END))
        return colors.map { ColorPickerItemViewState(it, false, true) }.toMutableList()
    }

    private const val START_SPACER_ID = "spacer_start"
    private const val END_SPACER_ID = "spacer_end"
}

package colorpicker

import app.colorpicker.ColorPickerItemViewState
import palette.ColorPickerPalette

object ColorPickerItemsFactory {

    /**
     * Builds a new list on each call, one item per palette color in palette order, none selected
     * and all selectable.
     */
    fun create(): MutableList<ColorPickerItemViewState> =
        ColorPickerPalette.getColors()
            .map { ColorPickerItemViewState(it, false, true) }
            .toMutableList()
}

package palette

import net.branera.imagedriplib.view.drip.colorpicker.DripColor
import net.branera.imagedriplib.view.drip.colorpicker.DripColorType

/**
 * The colors offered for drip backgrounds, in picker order. A background's color id is looked up
 * here, so the ids must stay stable; they take the catalogue's form (cl_37 to cl_53, the last one the
 * DRIP story's colorId=cl_53). Every color is a center swatch; the picker adds its own start
 * and end spacers around them.
 */
object ColorPickerPalette {

    private val gradients: List<Pair<List<String>, Int>> = listOf(
        listOf("#ffffff", "#ffffff") to 0,
        listOf("#000000", "#000000") to 0,
        listOf("#EC5252", "#EC5252") to 0,
        listOf("#ECE452", "#ECE452") to 0,
        listOf("#C352EC", "#C352EC") to 0,
        listOf("#EC52D7", "#EC52D7") to 0,
        listOf("#8af4f7", "#7b64f2", "#d628f3") to 45,
        listOf("#76e9d6", "#9faee6") to 45,
        listOf("#ffce9f", "#ff849c") to 45,
        listOf("#ffba00", "#fd644f") to 45,
        listOf("#d3fbfb", "#fbdd97") to 45,
        listOf("#71bfbc", "#216383") to 45,
        listOf("#fffbd5", "#b20a2c") to 45,
        listOf("#feb982", "#fe6de6") to 90,
        listOf("#9df3f0", "#4bcec6") to 0,
        listOf("#ffd2ff", "#f1cfcd") to 90,
        listOf("#6bead5", "#8d89e7") to 225
    )

    private val colors: List<DripColor> = gradients.mapIndexed { index, (colorList, angle) ->
        DripColor("cl_${index + 37}", colorList, angle, DripColorType.CENTER)
    }

    fun getColors(): List<DripColor> = colors
}

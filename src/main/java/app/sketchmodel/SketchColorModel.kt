package app.sketchmodel

import net.branera.imagesketchlib.colorview.SketchColorType

/**
 * A sketch colour as "#rrggbb" strings: one colour, two colours (top and bottom), or a gradient,
 * alone or under a solid first colour.
 */
data class SketchColorModel(
    val colorType: SketchColorType,
    val firstColor: String,
    val secondColor: String? = null,
    val gradient: List<String>? = null
)

package net.branera.imagesketchlib.colorview

/**
 * How a sketch color item is made: one color, two colors, a gradient, or a gradient on top only.
 */
enum class SketchColorType {
    COLOR_SINGLE,
    COLOR_DOUBLE,
    COLOR_SINGLE_GRADIENT,
    COLOR_ONLY_TOP_GRADIENT
}

package net.branera.duotonelib.japper

/**
 * How a duotone item's background is painted from its colours: one flat colour, a linear gradient
 * along its angle, or a radial gradient from the centre. The JSON carries the constant name.
 */
enum class BackgroundType {
    SINGLE_COLOR,
    GRADIENT_LINEAR,
    GRADIENT_RADIAL
}

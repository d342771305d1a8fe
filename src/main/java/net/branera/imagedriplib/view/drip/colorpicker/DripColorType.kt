package net.branera.imagedriplib.view.drip.colorpicker

/**
 * Where a color swatch sits in the picker row: the first swatch has its start corners rounded, the
 * last its end corners, and the ones between are square.
 */
enum class DripColorType {
    START,
    CENTER,
    END
}

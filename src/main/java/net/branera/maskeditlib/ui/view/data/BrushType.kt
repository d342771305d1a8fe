package net.branera.maskeditlib.ui.view.data

/**
 * What a mask brush stroke does: PAINT adds to the mask, CLEAR erases it. Parcels store the
 * constant name.
 */
enum class BrushType {
    PAINT,
    CLEAR
}

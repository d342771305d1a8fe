/*
 * Sealed set of selection modes; Stroke, the only subtype, defaults height to 8.
 */
package net.branera.imagedriplib.view.drip.selection

sealed class DripSelectionMode {
    class Stroke(val width: Int = -1, val height: Int = 8) : DripSelectionMode()
}

/*
 * Sealed selection modes for spiral items; FixedSize, with width and height, is the only one.
 */
package net.branera.segmentationuilib.views.spiral.selection

sealed class SpiralSelectionMode {
    class FixedSize(val width: Int = -1, val height: Int = 6) : SpiralSelectionMode()
}

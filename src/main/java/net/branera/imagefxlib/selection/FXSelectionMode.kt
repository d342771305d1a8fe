/*
 * Sealed set of selection styles, where Sized, the only subclass, carries two integers.
 */
package net.branera.imagefxlib.selection

sealed class FXSelectionMode {
    class Sized(
        val width: Int = -1,
        val height: Int = 6
    ) : FXSelectionMode()
}

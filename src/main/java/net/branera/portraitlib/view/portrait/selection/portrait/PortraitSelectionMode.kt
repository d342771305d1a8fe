/*
 * Sealed set of selection styles; its only case, FixedSelectionMode, holds a color int and a
 * height.
 */
package net.branera.portraitlib.view.portrait.selection.portrait

import androidx.annotation.ColorInt

sealed class PortraitSelectionMode {
    class FixedSelectionMode(
        @ColorInt val portraitColor: Int = -1,
        val height: Int = 8
    ) : PortraitSelectionMode()
}

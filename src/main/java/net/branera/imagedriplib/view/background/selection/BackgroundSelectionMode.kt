/*
 * Defines how a selected background item is marked; Stroke is the only mode.
 */
package net.branera.imagedriplib.view.background.selection

import android.graphics.Color

sealed class BackgroundSelectionMode {
    class Stroke(
        val color: Int = Color.WHITE,
        val width: Int = 8
    ) : BackgroundSelectionMode()
}

/*
 * Supplies the anti-aliased white fill paint that the crop frame, border and grid lines are drawn
 * with.
 */
package net.branera.imagetransformlib.ui.view

import android.graphics.Color
import android.graphics.Paint

internal class GridPaint : Paint(Paint.ANTI_ALIAS_FLAG) {
    init {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
}

/*
 * Builds an anti-aliased, semi-transparent black fill whose SRC_OUT mode paints only where the
 * target is empty and clears pixels already drawn.
 */
package net.branera.imagetransformlib.ui.view

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

internal class MaskPaint : Paint(Paint.ANTI_ALIAS_FLAG) {
    init {
        style = Paint.Style.FILL
        color = Color.BLACK
        alpha = 100
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }
}

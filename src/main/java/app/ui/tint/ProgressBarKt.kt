/*
 * Tints a progress bar's indeterminate drawable, and does nothing when the bar has none.
 */
@file:JvmName("ProgressBarKt")

package app.ui.tint

import android.widget.ProgressBar
import androidx.core.graphics.drawable.DrawableCompat

fun setIndeterminateTint(progressBar: ProgressBar, color: Int) {
    val drawable = progressBar.indeterminateDrawable
    if (drawable != null) {
        DrawableCompat.setTint(drawable, color)
    }
}

/*
 * Tints the indeterminate drawable of a progress bar with one colour, and does nothing when the
 * bar has no such drawable.
 */
@file:JvmName("ProgressBarKt")

package app.ui.view

import android.widget.ProgressBar

fun setIndeterminateTint(progressBar: ProgressBar, color: Int) {
    if (progressBar.indeterminateDrawable != null) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(progressBar.indeterminateDrawable, color)
    }
}

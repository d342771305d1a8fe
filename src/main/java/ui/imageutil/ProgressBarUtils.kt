/*
 * Tints a progress bar's indeterminate drawable and leaves a bar without one unchanged.
 */
@file:JvmName("ProgressBarUtils")

package ui.imageutil

import android.widget.ProgressBar

fun setIndeterminateTint(progressBar: ProgressBar, tint: Int) {
    progressBar.indeterminateDrawable?.let { drawable ->
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint)
    }
}

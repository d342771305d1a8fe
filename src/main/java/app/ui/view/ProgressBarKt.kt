package app.ui.view

import android.widget.ProgressBar

/**
 * Bars without an indeterminate drawable are left unchanged.
 */
fun setIndeterminateTint(progressBar: ProgressBar, color: Int) {
    if (progressBar.indeterminateDrawable != null) {
        n0.a_2.n(progressBar.indeterminateDrawable, color)
    }
}

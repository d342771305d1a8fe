package ui.imageutil

import android.widget.ProgressBar

fun setIndeterminateTint(progressBar: ProgressBar, tint: Int) {
    // A bar without an indeterminate drawable is left untouched.
    progressBar.indeterminateDrawable?.let { drawable ->
        n0.a_2.n(drawable, tint)
    }
}

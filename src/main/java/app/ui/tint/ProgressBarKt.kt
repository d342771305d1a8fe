package app.ui.tint

import android.widget.ProgressBar
import n0.a_2

fun setIndeterminateTint(progressBar: ProgressBar, color: Int) {
    val drawable = progressBar.indeterminateDrawable
    // The indeterminate drawable can be null, and then no tint is applied.
    if (drawable != null) {
        a_2.n(drawable, color)
    }
}

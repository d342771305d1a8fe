/*
 * Wraps a nullable sketch result for binding; the view is VISIBLE only while the result is
 * Loading, and the initial state is GONE.
 */
package net.branera.imagesketchlib

import android.view.View
import sketch.SketchResult

data class SketchLoadingViewState(
    val sketchResult: SketchResult?
) {

    companion object {
        fun getInitial() = SketchLoadingViewState(null)
    }

    fun getVisibility(): Int {
        return if (sketchResult is SketchResult.Loading) View.VISIBLE else View.GONE
    }
}

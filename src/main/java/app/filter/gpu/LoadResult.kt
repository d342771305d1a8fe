/*
 * Describes what a loader stream emits: progress ticks while work runs, then one error or one
 * success.
 */
package app.filter.gpu

import android.graphics.Bitmap

sealed class LoadResult {
    data class LoadRunning(val progress: Int) : LoadResult()

    data class LoadError(val throwable: Throwable) : LoadResult()

    data class LoadSuccess(val bitmap: Bitmap?) : LoadResult()
}

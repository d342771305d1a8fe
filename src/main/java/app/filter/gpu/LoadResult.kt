package app.filter.gpu

import android.graphics.Bitmap

/**
 * Outcome of one filter run; Success may carry a null bitmap.
 */
sealed class LoadResult {
    data class Running(val progress: Int) : LoadResult()

    data class Error(val throwable: Throwable) : LoadResult()

    data class Success(val filterAppliedBitmap: Bitmap?) : LoadResult()
}

package bitmaploader

/**
 * Container data class for [ForegroundBitmapLoadResult] and
 * [BackgroundBitmapLoadResult].
 */
data class BitmapLoadResult(
    val backgroundBitmapLoadResult: BackgroundBitmapLoadResult?,
    val foregroundBitmapLoadResult: ForegroundBitmapLoadResult?
)

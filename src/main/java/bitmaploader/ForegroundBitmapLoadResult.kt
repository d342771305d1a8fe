package bitmaploader

import android.graphics.Bitmap

/**
 * Contains the foreground layer [Bitmap]
 *
 * [bitmap] will be null if the image data can not be decoded.
 */
data class ForegroundBitmapLoadResult(val bitmap: Bitmap?)

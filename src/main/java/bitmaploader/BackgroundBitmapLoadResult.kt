package bitmaploader

import android.graphics.Bitmap

/**
 * Contains the background layer [Bitmap]
 *
 * [bitmap] will be null if the image data can not be decoded.
 */
data class BackgroundBitmapLoadResult(val bitmap: Bitmap?)

/*
 * Carries the optional preview bitmap that the preset handlers render.
 */
package app.imagefilter.ui

import android.graphics.Bitmap

data class ImageFilterViewModelInitialData(val previewBitmap: Bitmap?)

package saver

import android.graphics.Bitmap
import net.branera.android_core.bitmapsaver.ImageFileExtension

/**
 * A bitmap to write to a file. [directory] is the string resource naming the folder, and
 * [quality] is the compression quality (ignored for PNG).
 */
data class ImageSaveRequest(
    val bitmap: Bitmap?,
    val extension: ImageFileExtension = ImageFileExtension.JPG,
    val directory: Int,
    val quality: Int = 90
)

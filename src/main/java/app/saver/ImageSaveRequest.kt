package app.saver

import android.graphics.Bitmap
import net.branera.android_core.bitmapsaver.ImageFileExtension

/**
 * One picture to store: the bitmap, its file type and the string resource naming the folder it
 * goes in under Pictures.
 */
data class ImageSaveRequest(
    val bitmap: Bitmap?,
    val extension: ImageFileExtension = ImageFileExtension.JPG,
    val directory: Int
)

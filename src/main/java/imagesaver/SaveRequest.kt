package imagesaver

import android.graphics.Bitmap
import net.branera.android_core.bitmapsaver.ImageFileExtension

/**
 * What ImageSaver writes: the bitmap, its file type, and the string resource that names the cache
 * sub-folder (for example StringResourceIds.directory).
 */
data class SaveRequest(
    val bitmap: Bitmap?,
    val imageFileExtension: ImageFileExtension = ImageFileExtension.JPG,
    val savePath: Int
)

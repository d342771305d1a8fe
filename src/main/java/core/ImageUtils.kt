package core

import android.graphics.Bitmap

object ImageUtils {

    /** A bitmap can be drawn only when it exists, is not recycled and has a size. */
    fun isValid(bitmap: Bitmap?): Boolean =
        bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0
}

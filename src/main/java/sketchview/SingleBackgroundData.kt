package sketchview

import android.graphics.Bitmap

/**
 * The downloaded background image of the single-background mode.
 */
class SingleBackgroundData(private val bitmap: Bitmap?) {

    fun getBitmap(): Bitmap? = bitmap
}

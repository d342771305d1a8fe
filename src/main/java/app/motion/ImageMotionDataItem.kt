package app.motion

import android.graphics.Matrix

/**
 * Holds one image's motion state: a Matrix and an alpha that starts fully opaque at 255.
 */
data class ImageMotionDataItem(
    var motionMatrix: Matrix = Matrix(),
    var motionAlpha: Int = 255
)

/*
 * Shape outline settings: preview icon, drawable ids, reassignable nullable bitmaps, spacing and
 * size.
 */
package outline

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

data class OutlineShapeDrawControlData(
    @DrawableRes val previewIcon: Int,
    val shapeDrawableList: List<Int>,
    var shapeBitmapList: List<Bitmap>?,
    val shapeSpace: Float,
    val shapeSize: Int
) : OutlineDrawControlData()

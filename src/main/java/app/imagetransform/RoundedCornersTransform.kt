/*
 * A Picasso transformation that crops a bitmap to its centered square and redraws it with rounded
 * corners through a clamped BitmapShader. It recycles the intermediate bitmaps along the way.
 */
package app.imagetransform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedCornersTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // Crop the centered square of the source
        val size = Math.min(source.width, source.height)
        // For a 300x200 source, size is 200, x is 50 and y is 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squaredBitmap = Bitmap.createBitmap(source,
                x,
                y,
                size,
                size)
        // createBitmap can hand back the source itself when the crop covers all of it, so the
        // source is recycled here only when it is a distinct object.
        if (squaredBitmap != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, source.config)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squaredBitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true
        // The corner radius is an eighth of the side: 25 for a 200-pixel square.
        val radius = size / 8f

        canvas.drawRoundRect(RectF(0f,
                0f,
                size.toFloat(),
                size.toFloat()),
                radius,
                radius,
                paint)

        squaredBitmap.recycle()
        return bitmap
    }

    /**
     * A constant cache key, since the transform takes no parameters.
     */
    override fun key(): String = "rounded_corners"
}

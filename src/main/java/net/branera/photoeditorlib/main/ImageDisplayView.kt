/*
 * Shows one bitmap scaled to fit inside the view with its aspect ratio kept, centered along the
 * axis with space left over. onSizeChanged and setImageBitmap both recompute the shared matrix,
 * and onDraw paints through it only while the bitmap is not recycled.
 */
package net.branera.photoeditorlib.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.graphics.ifNotRecycled
import kotlin.math.min

class ImageDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private var viewWidth = 0f
    private var viewHeight = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val matrix = Matrix()
    private val bitmapRect = RectF()
    private var viewRect = RectF()

    val resultBitmap
        get() = bitmap

    private fun fitBitmapToView() {
        bitmap?.let {
            bitmapRect.set(0f, 0f, it.width.toFloat(), it.height.toFloat())

            // The smaller ratio wins so the whole bitmap fits, so a 2000x1000 bitmap in a
            // 1000x1000 view gives scale 0.5.
            val scale = min(viewRect.width() / bitmapRect.width(), viewRect.height() / bitmapRect.height())

            matrix.setScale(scale, scale)

            // Splits the leftover space evenly, so in that example dx is 0 and dy is (1000 - 500)
            // / 2 = 250.
            val dx = (viewRect.width() - bitmapRect.width() * scale) / 2
            val dy = (viewRect.height() - bitmapRect.height() * scale) / 2

            matrix.postTranslate(dx, dy)

            invalidate()
        }
    }

    private fun drawResultBitmap(canvas: Canvas, view: ImageDisplayView, bitmap: Bitmap) {
        canvas.drawBitmap(bitmap, view.matrix, view.paint)
    }

    override fun onDraw(canvas: Canvas) {
        ifNotRecycled(bitmap){
            drawResultBitmap(canvas, this, it)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        viewRect.set(0f, 0f, viewWidth, viewHeight)
        fitBitmapToView()
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        // Before the first layout viewRect is empty, so the scale is 0 until onSizeChanged refits
        // the bitmap.
        fitBitmapToView()
        invalidate()
    }
}

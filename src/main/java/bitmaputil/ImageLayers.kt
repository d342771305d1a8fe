package bitmaputil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import app.colorpicker.GradientOrientationMapper
import app.colorpicker.HexColorParser

/** A paint that draws [mask] as alpha (a mask with colours by brightness, an alpha-only mask by its alpha), blended by [mode] when given. */
fun maskAlphaPaint(mask: Bitmap, mode: PorterDuff.Mode?): Paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
    if (mode != null) xfermode = PorterDuffXfermode(mode)
    if (mask.config != Bitmap.Config.ALPHA_8) {
        colorFilter = ColorMatrixColorFilter(
            ColorMatrix(
                floatArrayOf(
                    0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f,
                    0.299f, 0.587f, 0.114f, 0f, 0f
                )
            )
        )
    }
}

/** The [source] photo with everything outside [mask] (stretched over the photo) made transparent; null without photo or mask. */
fun cutOutSubject(source: Bitmap?, mask: Bitmap?): Bitmap? {
    source ?: return null
    mask ?: return null
    val subject = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(subject)
    canvas.drawBitmap(source, 0f, 0f, null)
    // An alpha-only mask goes through an ARGB_8888 copy of the same alpha, which masks alike on a phone and under
    // Robolectric's native graphics (there an ALPHA_8 source under DST_IN clears nothing).
    val argbMask = if (mask.config == Bitmap.Config.ALPHA_8) mask.copy(Bitmap.Config.ARGB_8888, false) else mask
    canvas.drawBitmap(argbMask, null, Rect(0, 0, source.width, source.height), maskAlphaPaint(mask, PorterDuff.Mode.DST_IN))
    return subject
}

/** Sets this matrix to fit [content] centred into a view of [viewWidth] × [viewHeight]; left as it is while the view has no size. */
fun Matrix.fitCenterInView(content: RectF, viewWidth: Int, viewHeight: Int) {
    if (viewWidth == 0 || viewHeight == 0) return
    setRectToRect(content, RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()), Matrix.ScaleToFit.CENTER)
}

/** Sets this matrix to fit the whole [image] centred into a view of [viewWidth] × [viewHeight]; left as it is without image or view size. */
fun Matrix.fitImageCenterInView(image: Bitmap?, viewWidth: Int, viewHeight: Int) {
    image ?: return
    fitCenterInView(bitmapBounds(image), viewWidth, viewHeight)
}

/** Sets this matrix to scale [layer] to cover the whole [image], centred, cropping what sticks out. */
fun Matrix.coverImageCenter(layer: Bitmap, image: Bitmap) {
    val scale = maxOf(
        image.width / layer.width.toFloat(),
        image.height / layer.height.toFloat()
    )
    setScale(scale, scale)
    postTranslate(
        (image.width - layer.width * scale) / 2f,
        (image.height - layer.height * scale) / 2f
    )
}

/** This (photo-to-view) matrix's scale, or 1 while it is 0, so view distances can be divided by it. */
fun Matrix.imageScaleOrOne(): Float = matrixScale.takeIf { it != 0f } ?: 1f

/** The view point ([x], [y]) mapped back through this photo-to-view matrix into photo pixels. */
fun Matrix.toImagePoint(x: Float, y: Float): FloatArray {
    val inverse = Matrix()
    invert(inverse)
    val point = floatArrayOf(x, y)
    inverse.mapPoints(point)
    return point
}

/** The centre of [layer] mapped through this matrix; null without a layer bitmap. */
fun Matrix.layerCenter(layer: Bitmap?): FloatArray? {
    layer ?: return null
    val center = floatArrayOf(layer.width / 2f, layer.height / 2f)
    mapPoints(center)
    return center
}

/** Moves this layer matrix (in photo pixels) by a view scroll distance, converted through [imageMatrix]. */
fun Matrix.scrollLayer(imageMatrix: Matrix, distanceX: Float, distanceY: Float) {
    val scale = imageMatrix.imageScaleOrOne()
    postTranslate(-distanceX / scale, -distanceY / scale)
}

/** Scales this layer matrix by [scaleFactor] around the view focus ([focusX], [focusY]) mapped into photo pixels. */
fun Matrix.scaleLayer(imageMatrix: Matrix, scaleFactor: Float, focusX: Float, focusY: Float) {
    val focus = imageMatrix.toImagePoint(focusX, focusY)
    postScale(scaleFactor, scaleFactor, focus[0], focus[1])
}

/** Rotates this layer matrix by [degrees] around the centre of [layer]; false (and unchanged) without a layer bitmap. */
fun Matrix.rotateLayer(degrees: Float, layer: Bitmap?): Boolean {
    val center = layerCenter(layer) ?: return false
    postRotate(degrees, center[0], center[1])
    return true
}

/** A gradient of the parsed [colorList] at [angle] (a single colour fills flat); null when no colour parses. */
fun gradientDrawable(colorList: List<String>, angle: Int): GradientDrawable? {
    val colors = HexColorParser.parseColors(colorList)
    if (colors.isEmpty()) return null
    return GradientDrawable(
        GradientOrientationMapper.toOrientation(angle),
        if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
    )
}

/** Draws [gradient] over [bounds] (from the origin), through a layer with [layerPaint]'s blend mode when one is given. */
fun Canvas.drawGradient(gradient: GradientDrawable, bounds: RectF, layerPaint: Paint?) {
    gradient.setBounds(0, 0, bounds.width().toInt(), bounds.height().toInt())
    if (layerPaint == null) {
        gradient.draw(this)
    } else {
        val saveCount = saveLayer(bounds, layerPaint)
        gradient.draw(this)
        restoreToCount(saveCount)
    }
}

private fun bitmapBounds(bitmap: Bitmap) = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

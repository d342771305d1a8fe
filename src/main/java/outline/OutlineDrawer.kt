package outline

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import app.editor.res.EditorDimenRes
import app.resources4.StringResourceIds
import net.branera.opencvlib.OpenCVLib

/**
 * Draws an outline around the subject, in the photo's pixels: a line in one colour, a dashed line,
 * shapes set one after another, or a text repeated along the subject's border.
 */
object OutlineDrawer {

    /** The border of the pixels [subject] covers, as a closed path, or null with no subject. */
    fun borderPath(subject: Bitmap?): Path? {
        val border = OpenCVLib.getSegmentationBorder(subject) ?: return null
        val path = Path()
        path.moveTo(border[0].toFloat(), border[1].toFloat())
        for (i in 2 until border.size step 2) path.lineTo(border[i].toFloat(), border[i + 1].toFloat())
        path.close()
        return path
    }

    /** A shape outline gets the bitmaps of its drawables, once, before it is drawn. */
    fun loadShapes(context: Context, data: OutlineDrawControlData) {
        if (data is OutlineShapeDrawControlData && data.shapeBitmapList == null) {
            data.shapeBitmapList = data.shapeDrawableList.mapNotNull {
                BitmapFactory.decodeResource(context.resources, it)
            }
        }
    }

    fun draw(canvas: Canvas, border: Path, data: OutlineDrawControlData, resources: Resources) {
        when (data) {
            is OutlineColorDrawControlData -> canvas.drawPath(border, strokePaint(data.color, data.thickness))
            is OutlineDashDrawControlData -> canvas.drawPath(
                border,
                strokePaint(data.color, resources.getDimension(EditorDimenRes.outlineDashSize)).apply {
                    pathEffect = DashPathEffect(
                        floatArrayOf(data.dashLength.coerceAtLeast(1f), data.dashSpace.coerceAtLeast(1f)), 0f
                    )
                }
            )
            is OutlineShapeDrawControlData -> drawShapes(canvas, border, data)
            is OutlineTextDrawControlData -> drawText(canvas, border, data, resources)
        }
    }

    private fun strokePaint(color: Int, width: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = width
        this.color = color
    }

    /**
     * The shapes follow the border one after another, each [OutlineShapeDrawControlData.shapeSpace]
     * from the last, standing just outside it.
     */
    private fun drawShapes(canvas: Canvas, border: Path, data: OutlineShapeDrawControlData) {
        val bitmaps = data.shapeBitmapList.orEmpty()
        if (bitmaps.isEmpty() || data.shapeSize <= 0) return
        val size = data.shapeSize.toFloat()
        val measure = PathMeasure(border, true)
        val position = FloatArray(2)
        val tangent = FloatArray(2)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        var distance = 0f
        var index = 0
        while (distance < measure.length) {
            measure.getPosTan(distance, position, tangent)
            // The border runs down the left and up the right, so (-ty, tx) points outwards.
            val centerX = position[0] - tangent[1] * size / 2
            val centerY = position[1] + tangent[0] * size / 2
            val bitmap = bitmaps[index++ % bitmaps.size]
            canvas.drawBitmap(
                bitmap, null,
                RectF(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2), paint
            )
            distance += size + data.shapeSpace
        }
    }

    /**
     * The text, repeated around the border, stands outside it; without a text or sizes of its own
     * the outline text label and the outline text sizes are used.
     */
    private fun drawText(canvas: Canvas, border: Path, data: OutlineTextDrawControlData, resources: Resources) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = data.typeFace
            textSize = data.textSize.takeIf { it > 0f } ?: resources.getDimension(EditorDimenRes.outlineTextSize)
        }
        val word = data.text.ifEmpty { resources.getString(StringResourceIds.segmentationlib_text) } + "  "
        val length = PathMeasure(border, true).length
        val line = word.repeat((length / paint.measureText(word)).toInt().coerceAtLeast(1))
        val offset = paint.textSize
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = data.strokeSize.takeIf { it > 0f }
            ?: resources.getDimension(EditorDimenRes.outlineTextStrokeSize)
        paint.color = data.strokeColor
        canvas.drawTextOnPath(line, border, 0f, offset, paint)
        paint.style = Paint.Style.FILL
        paint.color = data.textColor
        canvas.drawTextOnPath(line, border, 0f, offset, paint)
    }
}

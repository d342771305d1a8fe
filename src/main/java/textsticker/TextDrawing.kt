/*
 * Draws a text item onto a canvas: its background box, stroke and shadowed fill, then, for a
 * selected item outside an export, its frame and mode-specific buttons. Every step builds the same
 * matrix from the item's TransformData followed by the caller's matrix, so box, glyphs, frame and
 * buttons line up. The styled drawing works in local coordinates under that matrix, while the
 * controls are mapped point by point into screen space. Colour and pattern shaders from the style
 * become paint shaders through applyShader, with gradients spanning the given bounds.
 */
package textsticker

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import net.branera.texteditorlib.sticker.shader.ShaderData

/**
 * Local-to-fitted matrix of a text: scale and rotate about its centre, then move the centre.
 */
fun buildMatrix(transformData: TransformData): Matrix = Matrix().apply {
    // Scaling and rotating come first so they happen about the local origin, which is the text's
    // centre; the translation comes last and moves that centre. For example, scale 2 with centre
    // (100, 50) maps local (10, 0) to (120, 50).
    setScale(transformData.scale, transformData.scale)
    postRotate(transformData.rotation)
    postTranslate(transformData.centerX, transformData.centerY)
}

/**
 * Draws a text in NORMAL mode and, when it is selected and this is not an export, its frame with
 * the cancel, snap, rotate, scale and width buttons.
 */
fun Canvas.drawNormalText(
    textItem: TextItem,
    isSelected: Boolean,
    cancelIcon: Bitmap?,
    snapIcon: Bitmap?,
    rotateIcon: Bitmap?,
    scaleIcon: Bitmap?,
    adjustIcon: Bitmap?,
    isExport: Boolean = false,
    matrix: Matrix
) {
    drawStyledText(textItem, matrix)
    // An export renders the final image, so the frame and buttons are left out there even for the
    // active text.
    if (isSelected && !isExport) {
        // A button is drawn only when buttonPositions gives a position for it in the item's
        // current mode.
        drawControls(
            textItem, matrix, mapOf(
                net.branera.texteditorlib.sticker.ActionButton.TOP_LEFT to cancelIcon,
                net.branera.texteditorlib.sticker.ActionButton.TOP_RIGHT to snapIcon,
                net.branera.texteditorlib.sticker.ActionButton.BOTTOM_LEFT to rotateIcon,
                net.branera.texteditorlib.sticker.ActionButton.BOTTOM_RIGHT to scaleIcon,
                net.branera.texteditorlib.sticker.ActionButton.RIGHT to adjustIcon
            )
        )
    }
}

/**
 * Draws a text in SNAP mode and, when it is selected and this is not an export, its frame with
 * the cancel and back-to-normal buttons.
 */
fun Canvas.drawSnapText(
    textItem: TextItem,
    isSelected: Boolean,
    cancelIcon: Bitmap?,
    textIcon: Bitmap?,
    isExport: Boolean = false,
    matrix: Matrix
) {
    drawStyledText(textItem, matrix)
    if (isSelected && !isExport) {
        drawControls(
            textItem, matrix, mapOf(
                net.branera.texteditorlib.sticker.ActionButton.SNAP_CANCEL to cancelIcon,
                net.branera.texteditorlib.sticker.ActionButton.SNAP_TO_NORMAL to textIcon
            )
        )
    }
}

/**
 * Background box, stroke, then fill with the shadow, in local coordinates under the text's
 * matrix followed by the given one.
 */
private fun Canvas.drawStyledText(textItem: TextItem, matrix: Matrix) {
    val style = textItem.style
    val bounds = textItem.getBounds()
    // The save and the restoreToCount in finally undo the concat and translate even if a draw
    // throws, so later drawing on this canvas is unaffected.
    val id = save()
    try {
        // The text's own matrix is applied first, then the caller's: local to fitted, then fitted
        // to target.
        concat(buildMatrix(textItem.getTransformData()).apply { postConcat(matrix) })

        val background = style.textStyleColorData.textStyleColorBackgroundData
        // With no background shader no box is drawn at all; value acts as opacity after clamping,
        // e.g. 0.5 gives alpha 127.
        background.shader?.let { shader ->
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.applyShader(shader, bounds)
            paint.alpha = (background.value.coerceIn(0f, 1f) * 255).toInt()
            // The box's corner radius reuses the padding.
            drawRoundRect(bounds, TextItem.PADDING, TextItem.PADDING, paint)
        }

        val fillPaint = textItem.createTextPaint()
        val layout = textItem.createLayout(fillPaint)
        // The layout draws from its top-left corner, while the bounds are centred on (0, 0);
        // shifting by half the width and half the layout height puts the lines in the middle of
        // the box.
        translate(-textItem.width / 2, -layout.height / 2f)
        // The glyphs are drawn from the layout's top left, so the gradients span the box moved there.
        val textBounds = RectF(bounds).apply { offset(textItem.width / 2, layout.height / 2f) }

        val stroke = style.textStyleColorData.textStyleColorStrokeData
        // A stroke needs both a shader and a positive width; it is drawn before the fill, so the
        // fill covers its inner half.
        if (stroke.shader != null && stroke.width > 0f) {
            val strokePaint = textItem.createTextPaint().apply {
                this.style = Paint.Style.STROKE
                strokeWidth = stroke.width
                strokeJoin = Paint.Join.ROUND
                applyShader(stroke.shader, textBounds)
            }
            // A separate layout is built because a StaticLayout draws with the paint it was built
            // with.
            textItem.createLayout(strokePaint).draw(this)
        }

        val font = style.textStyleColorData.textStyleColorFontData
        // applyShader sets the colour, which also resets the alpha, so the opacity must be set
        // after it.
        fillPaint.applyShader(font.shader, textBounds)
        fillPaint.alpha = (font.opacity.coerceIn(0f, 1f) * 255).toInt()
        val shadow = style.textStyleShadowData
        val adjust = shadow.textStyleShadowAdjustData
        // Zero blur means no shadow layer, whatever the offset.
        if (adjust.blurValue > 0f) {
            // The shadow uses the first stop of a colour shader, or black otherwise; the opacity
            // scales that colour's own alpha, e.g. 0.5 on an opaque colour gives 127.
            val shadowColor = shadow.textStyleShadowColorData.color.firstColor() ?: Color.BLACK
            val alpha = (adjust.opacityValue.coerceIn(0f, 1f) * Color.alpha(shadowColor)).toInt()
            fillPaint.setShadowLayer(
                adjust.blurValue,
                shadow.textStyleShadowPositionData.horizontalValue,
                shadow.textStyleShadowPositionData.verticalValue,
                Color.argb(alpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor))
            )
        }
        layout.draw(this)
    } finally {
        restoreToCount(id)
    }
}

/**
 * The frame line and the buttons, drawn in screen space so they keep their size at any zoom.
 */
private fun Canvas.drawControls(
    textItem: TextItem,
    matrix: Matrix,
    icons: Map<net.branera.texteditorlib.sticker.ActionButton, Bitmap?>
) {
    val style = textItem.controlStyle
    // This is the same mapping the text uses, so the frame follows rotation and scale; the canvas
    // itself is not transformed here, so line width and button size stay in screen pixels.
    val toScreen = buildMatrix(textItem.getTransformData()).apply { postConcat(matrix) }
    val bounds = textItem.getBounds()
    val corners = floatArrayOf(
        bounds.left, bounds.top, bounds.right, bounds.top,
        bounds.right, bounds.bottom, bounds.left, bounds.bottom
    )
    // The corners run clockwise from top-left as x, y pairs, so the mapped shape can be a rotated
    // quad.
    toScreen.mapPoints(corners)
    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = style.color
        this.style = Paint.Style.STROKE
        strokeWidth = style.strokeWidth
    }
    // j wraps from 3 back to 0, so the last line closes the frame.
    for (i in 0 until 4) {
        val j = (i + 1) % 4
        drawLine(corners[i * 2], corners[i * 2 + 1], corners[j * 2], corners[j * 2 + 1], linePaint)
    }

    val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = style.color }
    val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    val positions = textItem.buttonPositions()
    icons.forEach { (button, icon) ->
        val local = positions[button] ?: return@forEach
        val point = floatArrayOf(local[0], local[1]).also { toScreen.mapPoints(it) }
        drawCircle(point[0], point[1], style.buttonSize / 2, buttonPaint)
        // A missing icon still leaves the filled circle.
        icon?.let {
            val half = style.iconSize / 2
            // A null source rectangle draws the whole bitmap, scaled into a square of iconSize
            // centred on the button.
            drawBitmap(it, null, RectF(point[0] - half, point[1] - half, point[0] + half, point[1] + half), iconPaint)
        }
    }
}

/**
 * A colour shader becomes a gradient across the bounds in its orientation (a single colour when
 * both stops match); a pattern becomes its bitmap tiled. No shader leaves the paint white.
 */
private fun Paint.applyShader(shader: ShaderData?, bounds: RectF) {
    when (shader) {
        is ShaderData.Color -> {
            // With fewer than two stops, or with all stops equal, there is nothing to blend, so a
            // flat colour is used, falling back to white when the list is empty.
            val colors = shader.colors.map { Color.parseColor(it) }.toIntArray()
            if (colors.size < 2 || colors.distinct().size == 1) {
                this.shader = null
                color = colors.firstOrNull() ?: Color.WHITE
            } else {
                val line = gradientLine(shader.orientation, bounds)
                // The paint colour is reset to opaque white so an earlier flat colour or alpha
                // does not carry over under the gradient.
                color = Color.WHITE
                // CLAMP keeps the end colours beyond the line's ends, which matters for the parts
                // of the bounds that lie past them.
                this.shader = LinearGradient(line[0], line[1], line[2], line[3], colors, null, Shader.TileMode.CLAMP)
            }
        }
        is ShaderData.Pattern -> {
            color = Color.WHITE
            // A pattern without an image leaves no shader, so the paint draws plain white.
            this.shader = shader.image?.let { BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
        }
        null -> {
            this.shader = null
            color = Color.WHITE
        }
    }
}

/**
 * Gives the gradient's start and end points (x0, y0, x1, y1) across r: straight orientations run
 * through the centre line, and diagonal ones run corner to corner, e.g. TR_BL from top-right to
 * bottom-left.
 */
private fun gradientLine(orientation: GradientDrawable.Orientation, r: RectF): FloatArray = when (orientation) {
    GradientDrawable.Orientation.TOP_BOTTOM -> floatArrayOf(r.centerX(), r.top, r.centerX(), r.bottom)
    GradientDrawable.Orientation.TR_BL -> floatArrayOf(r.right, r.top, r.left, r.bottom)
    GradientDrawable.Orientation.RIGHT_LEFT -> floatArrayOf(r.right, r.centerY(), r.left, r.centerY())
    GradientDrawable.Orientation.BR_TL -> floatArrayOf(r.right, r.bottom, r.left, r.top)
    GradientDrawable.Orientation.BOTTOM_TOP -> floatArrayOf(r.centerX(), r.bottom, r.centerX(), r.top)
    GradientDrawable.Orientation.BL_TR -> floatArrayOf(r.left, r.bottom, r.right, r.top)
    GradientDrawable.Orientation.LEFT_RIGHT -> floatArrayOf(r.left, r.centerY(), r.right, r.centerY())
    GradientDrawable.Orientation.TL_BR -> floatArrayOf(r.left, r.top, r.right, r.bottom)
}

/**
 * Null for a pattern, for no shader or for an empty colour list; the shadow code then falls back
 * to black.
 */
private fun ShaderData?.firstColor(): Int? =
    (this as? ShaderData.Color)?.colors?.firstOrNull()?.let { Color.parseColor(it) }

package textsticker

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import net.branera.texteditorlib.sticker.ActionButton
import net.branera.texteditorlib.sticker.Mode
import net.branera.texteditorlib.ui.data.model.TextStyleData
import net.branera.texteditorlib.ui.view.alignment.AlignmentType
import kotlin.math.max

/**
 * Where a text sits in fitted image coordinates: its centre, scale and rotation in degrees.
 */
data class TransformData(
    var centerX: Float,
    var centerY: Float,
    var scale: Float,
    var rotation: Float
)

/**
 * One text on the image: its string, style, mode and placement. Layout is local, centred on
 * (0, 0), `width` wide; the screen matrix maps fitted coordinates to the view.
 */
class TextItem(
    val id: Int,
    private var text: String,
    var style: TextStyleData,
    val controlStyle: ControlStyle,
    private val transformData: TransformData,
    var width: Float,
    private var mode: Mode
) {
    var typeface: Typeface? = null

    /** Fitted-to-screen matrix, kept in step by TextManager.applyImageTransform. */
    val screenMatrix = Matrix()

    /** Frame the text snaps to, in fitted coordinates. */
    val frame = RectF()

    private var centerXSnapped = false
    private var centerYSnapped = false
    private var angleSnapped = false
    private var verticalSnapEnabled = true

    private val bounds = RectF()

    fun getText(): String = text

    fun setText(value: String) {
        text = value
    }

    fun getMode(): Mode = mode

    fun setMode(value: Mode) {
        mode = value
    }

    fun getTransformData(): TransformData = transformData

    fun isCenterXSnapped() = centerXSnapped
    fun isCenterYSnapped() = centerYSnapped
    fun isAngleSnapped() = angleSnapped
    fun isVerticalSnapEnabled() = verticalSnapEnabled

    fun setSnapState(centerX: Boolean, centerY: Boolean, angle: Boolean) {
        centerXSnapped = centerX
        centerYSnapped = centerY
        angleSnapped = angle
    }

    /**
     * A text turned away from upright cannot sit on the vertical centre line, so that guide is
     * off while it is rotated.
     */
    fun setVerticalSnapEnabled(enabled: Boolean) {
        verticalSnapEnabled = enabled
    }

    /**
     * Paint for the glyphs with the item's typeface, size and letter spacing; shaders and colours
     * are set by the drawing code.
     */
    fun createTextPaint(): TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        typeface = this@TextItem.typeface
        textSize = TEXT_SIZE
        letterSpacing = this@TextItem.style.textStyleAlignmentData.letterSpacing
    }

    fun createLayout(paint: TextPaint, layoutWidth: Int = width.toInt()): StaticLayout {
        val alignment = when (style.textStyleAlignmentData.alignment) {
            AlignmentType.LEFT -> Layout.Alignment.ALIGN_NORMAL
            AlignmentType.CENTER -> Layout.Alignment.ALIGN_CENTER
            AlignmentType.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
        }
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, max(1, layoutWidth))
            .setAlignment(alignment)
            .setLineSpacing(0f, style.textStyleAlignmentData.lineSpacing)
            .setIncludePad(false)
            .build()
    }

    /**
     * The text's box in local coordinates, centred on (0, 0), with padding around the lines.
     */
    fun getBounds(): RectF {
        val height = createLayout(createTextPaint()).height.toFloat()
        bounds.set(-width / 2 - PADDING, -height / 2 - PADDING, width / 2 + PADDING, height / 2 + PADDING)
        return bounds
    }

    /**
     * Local-to-screen matrix: the text's own placement followed by the screen matrix.
     */
    fun getMatrix(): Matrix = buildMatrix(transformData).apply { postConcat(screenMatrix) }

    /**
     * Whether a screen point falls inside the text's box.
     */
    fun contains(x: Float, y: Float): Boolean {
        val point = toLocal(x, y) ?: return false
        return getBounds().contains(point[0], point[1])
    }

    /**
     * Maps a screen point into local coordinates; null when the matrix cannot be inverted.
     */
    fun toLocal(x: Float, y: Float): FloatArray? {
        val inverse = Matrix()
        if (!getMatrix().invert(inverse)) return null
        return floatArrayOf(x, y).also { inverse.mapPoints(it) }
    }

    /**
     * The button at a screen point, if any; the buttons depend on the mode.
     */
    fun findActionButton(x: Float, y: Float): ActionButton? {
        val matrix = getMatrix()
        val radius = controlStyle.buttonSize / 2
        return buttonPositions().entries.firstOrNull { (_, local) ->
            val point = floatArrayOf(local[0], local[1]).also { matrix.mapPoints(it) }
            val dx = point[0] - x
            val dy = point[1] - y
            dx * dx + dy * dy <= radius * radius
        }?.key
    }

    /**
     * Button centres in local coordinates: the box corners and the middle of its right edge in
     * NORMAL mode, the top corners in SNAP mode.
     */
    fun buttonPositions(): Map<ActionButton, FloatArray> {
        val box = getBounds()
        return if (mode == Mode.NORMAL) {
            mapOf(
                ActionButton.TOP_LEFT to floatArrayOf(box.left, box.top),
                ActionButton.TOP_RIGHT to floatArrayOf(box.right, box.top),
                ActionButton.BOTTOM_LEFT to floatArrayOf(box.left, box.bottom),
                ActionButton.BOTTOM_RIGHT to floatArrayOf(box.right, box.bottom),
                ActionButton.RIGHT to floatArrayOf(box.right, box.centerY())
            )
        } else {
            mapOf(
                ActionButton.SNAP_CANCEL to floatArrayOf(box.left, box.top),
                ActionButton.SNAP_TO_NORMAL to floatArrayOf(box.right, box.top)
            )
        }
    }

    companion object {
        /** Glyph size in fitted coordinates; the item's scale enlarges it. */
        const val TEXT_SIZE = 64f

        /** Space between the lines and the box edge. */
        const val PADDING = 16f
    }
}

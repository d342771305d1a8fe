package textsticker

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import net.branera.texteditorlib.sticker.ActionButton
import net.branera.texteditorlib.sticker.Mode
import net.branera.texteditorlib.sticker.StickerTransform
import net.branera.texteditorlib.sticker.TextArea
import net.branera.texteditorlib.ui.data.model.TextStateData
import net.branera.texteditorlib.ui.data.model.TextStyleData
import net.branera.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.roundToInt

/**
 * Holds the texts on the image, which one is active, and applies moves, scales, rotations, width
 * changes and style changes to the active one. Positions are in fitted image coordinates; touch
 * points are screen points and are mapped through the image transform.
 */
class TextManager {

    private val texts = LinkedHashMap<Int, TextItem>()
    private var activeId: Int? = null

    private val screenMatrix = Matrix()
    private val frame = RectF()

    /** Placement of a text before it was snapped, restored when it goes back to NORMAL. */
    private val normalPlacements = HashMap<Int, Pair<TransformData, Float>>()

    /** Start of a button drag: distance and angle from the text centre, and the values then. */
    private var dragStartDistance = 0f
    private var dragStartAngle = 0f
    private var dragStartScale = 1f
    private var dragStartRotation = 0f

    /** Movement not yet applied to a snapped axis, so a small drag does not pull the text off. */
    private var pendingDx = 0f
    private var pendingDy = 0f

    fun getTexts(): List<TextItem> = texts.values.toList()

    fun getActiveId(): Int? = activeId

    fun getActiveText(): TextItem? = activeId?.let { texts[it] }

    fun isSelected(textItem: TextItem): Boolean = textItem.id == activeId

    /**
     * Adds a text and makes it active. With a saved state the text goes back where it was;
     * otherwise it is centred in the frame at a width of 80 percent of it.
     */
    fun addText(
        id: Int,
        textStyleData: TextStyleData,
        data: TextStateData?,
        controlStyle: ControlStyle,
        transform: StickerTransform,
        notifyListener: Boolean
    ) {
        applyImageTransform(transform)
        val placement = data?.let { placementOf(it) }
            ?: TransformData(frame.centerX(), frame.centerY(), 1f, 0f)
        val width = data?.width ?: (frame.width() * 0.8f).coerceAtLeast(MIN_WIDTH)
        val item = TextItem(
            id, textStyleData.text ?: "", textStyleData, controlStyle, placement, width,
            data?.mode ?: Mode.NORMAL
        )
        item.screenMatrix.set(screenMatrix)
        item.frame.set(frame)
        texts[id] = item
        activeId = id
    }

    /**
     * Keeps every text in step with the image's pan and zoom. On a new fit the texts keep their
     * fitted coordinates.
     */
    fun applyImageTransform(transform: StickerTransform, fit: Boolean = false) {
        screenMatrix.set(transform.getMatrix())
        frame.set(transform.getFrameRect())
        texts.values.forEach {
            it.screenMatrix.set(screenMatrix)
            it.frame.set(frame)
        }
    }

    fun findActionButton(x: Float, y: Float): ActionButton? = getActiveText()?.findActionButton(x, y)

    /**
     * The area of the topmost text under the point, by that text's mode.
     */
    fun findTextArea(x: Float, y: Float): TextArea? = topTextAt(x, y)?.let {
        if (it.getMode() == Mode.SNAP) TextArea.SNAP_TEXT else TextArea.NORMAL_TEXT
    }

    /**
     * Makes the topmost text under the point active, or none when the point hits no text.
     */
    fun selectTextAt(x: Float, y: Float) {
        activeId = topTextAt(x, y)?.id
    }

    private fun topTextAt(x: Float, y: Float): TextItem? = texts.values.lastOrNull { it.contains(x, y) }

    /**
     * SNAP lays the text flat across the whole frame width at its current height; NORMAL puts it
     * back where it was before.
     */
    fun setActiveTextMode(mode: Mode) {
        val item = getActiveText() ?: return
        if (item.getMode() == mode) return
        val data = item.getTransformData()
        if (mode == Mode.SNAP) {
            normalPlacements[item.id] = Pair(data.copy(), item.width)
            data.centerX = frame.centerX()
            data.rotation = 0f
            item.width = frame.width() / data.scale - 2 * TextItem.PADDING
        } else {
            normalPlacements.remove(item.id)?.let { (placement, width) ->
                data.centerX = placement.centerX
                data.rotation = placement.rotation
                item.width = width
            }
        }
        item.setMode(mode)
    }

    /**
     * Moves the active text by a screen distance. The centre snaps to the frame's centre lines;
     * a SNAP text moves only up and down.
     */
    fun moveActiveText(dx: Float, dy: Float) {
        val item = getActiveText() ?: return
        val data = item.getTransformData()
        val scale = screenScale()
        val threshold = SNAP_DISTANCE / scale
        if (item.getMode() == Mode.NORMAL) {
            pendingDx += dx / scale
            val x = data.centerX + pendingDx
            val snapX = abs(x - frame.centerX()) < threshold && item.isVerticalSnapEnabled()
            data.centerX = if (snapX) frame.centerX() else x
            pendingDx = if (snapX) x - frame.centerX() else 0f
        }
        pendingDy += dy / scale
        val y = data.centerY + pendingDy
        val snapY = abs(y - frame.centerY()) < threshold
        data.centerY = if (snapY) frame.centerY() else y
        pendingDy = if (snapY) y - frame.centerY() else 0f
        updateSnapState(item)
    }

    fun scaleActiveText(factor: Float, focusX: Float, focusY: Float) {
        val item = getActiveText() ?: return
        if (item.getMode() == Mode.SNAP) return
        val data = item.getTransformData()
        data.scale = (data.scale * factor).coerceIn(MIN_SCALE, MAX_SCALE)
    }

    /**
     * Rotates by a number of degrees; within a few degrees of a right angle the text rests on it.
     */
    fun rotateActiveText(degrees: Float) {
        val item = getActiveText() ?: return
        if (item.getMode() == Mode.SNAP) return
        setRotation(item, item.getTransformData().rotation + degrees)
    }

    /**
     * The scale button: the text grows with the finger's distance from its centre.
     */
    fun scaleActiveTextByTouch(event: MotionEvent) {
        val item = getActiveText() ?: return
        val center = screenCenter(item)
        val distance = hypot(event.x - center[0], event.y - center[1])
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            dragStartDistance = distance
            dragStartScale = item.getTransformData().scale
        } else if (dragStartDistance > 0f) {
            item.getTransformData().scale = (dragStartScale * distance / dragStartDistance).coerceIn(MIN_SCALE, MAX_SCALE)
        }
        event.recycle()
    }

    /**
     * The rotate button: the text turns with the finger around its centre.
     */
    fun rotateActiveTextByTouch(event: MotionEvent) {
        val item = getActiveText() ?: return
        val center = screenCenter(item)
        val angle = Math.toDegrees(atan2((event.y - center[1]).toDouble(), (event.x - center[0]).toDouble())).toFloat()
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            dragStartAngle = angle
            dragStartRotation = item.getTransformData().rotation
        } else {
            setRotation(item, dragStartRotation + angle - dragStartAngle)
        }
        event.recycle()
    }

    /**
     * The width button: the box's right edge follows the finger, the left edge stays.
     */
    fun adjustActiveTextWidth(event: MotionEvent) {
        val item = getActiveText() ?: return
        val local = item.toLocal(event.x, event.y)
        if (local != null) {
            val left = -item.width / 2
            val newWidth = (local[0] - TextItem.PADDING - left).coerceAtLeast(MIN_WIDTH)
            // The centre moves by half the change so the left edge keeps its place.
            val shift = (newWidth - item.width) / 2
            val data = item.getTransformData()
            val radians = Math.toRadians(data.rotation.toDouble())
            data.centerX += (shift * data.scale * Math.cos(radians)).toFloat()
            data.centerY += (shift * data.scale * Math.sin(radians)).toFloat()
            item.width = newWidth
        }
        event.recycle()
    }

    /**
     * The finger is up: guides go away and any held back movement is dropped.
     */
    fun onTouchUp() {
        pendingDx = 0f
        pendingDy = 0f
        dragStartDistance = 0f
        texts.values.forEach { it.setSnapState(false, false, false) }
    }

    fun removeActiveText() {
        activeId?.let {
            texts.remove(it)
            normalPlacements.remove(it)
        }
        activeId = texts.keys.lastOrNull()
    }

    fun clearTexts() {
        texts.clear()
        normalPlacements.clear()
        activeId = null
    }

    fun setText(id: Int, text: String) {
        texts[id]?.let {
            it.setText(text)
            it.style = it.style.copy(text = text)
        }
    }

    fun setTypeface(typeface: Typeface?) {
        getActiveText()?.typeface = typeface
    }

    fun setAlignmentData(data: TextStyleAlignmentData) = updateStyle { copy(textStyleAlignmentData = data) }

    fun setFontColorData(data: TextStyleColorFontData) =
        updateStyle { copy(textStyleColorData = textStyleColorData.copy(textStyleColorFontData = data)) }

    fun setStrokeColorData(data: TextStyleColorStrokeData) =
        updateStyle { copy(textStyleColorData = textStyleColorData.copy(textStyleColorStrokeData = data)) }

    fun setBackgroundColorData(data: TextStyleColorBackgroundData) =
        updateStyle { copy(textStyleColorData = textStyleColorData.copy(textStyleColorBackgroundData = data)) }

    fun setShadowAdjustData(data: TextStyleShadowAdjustData) =
        updateStyle { copy(textStyleShadowData = textStyleShadowData.copy(textStyleShadowAdjustData = data)) }

    fun setShadowColorData(data: TextStyleShadowColorData) =
        updateStyle { copy(textStyleShadowData = textStyleShadowData.copy(textStyleShadowColorData = data)) }

    fun setShadowPositionData(data: TextStyleShadowPositionData) =
        updateStyle { copy(textStyleShadowData = textStyleShadowData.copy(textStyleShadowPositionData = data)) }

    /**
     * The placement of a text, for saving and restoring it; null for an unknown id.
     */
    fun getTextState(id: Int): TextStateData? {
        val item = texts[id] ?: return null
        val textMatrix = buildMatrix(item.getTransformData())
        val bounds = RectF(item.getBounds())
        val snapMatrix = normalPlacements[id]?.let { buildMatrix(it.first) } ?: Matrix(textMatrix)
        return TextStateData(item.width, bounds, Matrix(textMatrix), textMatrix, snapMatrix, item.getMode())
    }

    private fun updateStyle(change: TextStyleData.() -> TextStyleData) {
        getActiveText()?.let { it.style = it.style.change() }
    }

    private fun setRotation(item: TextItem, degrees: Float) {
        val nearest = (degrees / 90f).roundToInt() * 90f
        val snapped = abs(degrees - nearest) < SNAP_ANGLE
        item.getTransformData().rotation = if (snapped) nearest else degrees
        updateSnapState(item)
    }

    private fun updateSnapState(item: TextItem) {
        val data = item.getTransformData()
        val rotation = ((data.rotation % 360f) + 360f) % 360f
        val angleSnapped = rotation % 90f == 0f
        item.setVerticalSnapEnabled(rotation == 0f || rotation == 180f)
        item.setSnapState(
            data.centerX == frame.centerX(),
            data.centerY == frame.centerY(),
            angleSnapped
        )
    }

    /**
     * Scale, rotation and centre come back from the saved text matrix.
     */
    private fun placementOf(state: TextStateData): TransformData {
        val values = FloatArray(9)
        state.textMatrix.getValues(values)
        val scale = hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y])
        val rotation = Math.toDegrees(atan2(values[Matrix.MSKEW_Y].toDouble(), values[Matrix.MSCALE_X].toDouble())).toFloat()
        return TransformData(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y], scale, rotation)
    }

    private fun screenCenter(item: TextItem): FloatArray {
        val data = item.getTransformData()
        return floatArrayOf(data.centerX, data.centerY).also { screenMatrix.mapPoints(it) }
    }

    private fun screenScale(): Float {
        val values = FloatArray(9)
        screenMatrix.getValues(values)
        return hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]).takeIf { it > 0f } ?: 1f
    }

    companion object {
        private const val SNAP_DISTANCE = 24f
        private const val SNAP_ANGLE = 5f
        private const val MIN_SCALE = 0.2f
        private const val MAX_SCALE = 10f
        private const val MIN_WIDTH = 64f
    }
}

/*
 * Shows a bitmap fitted inside the view and lets the user add, move, scale, rotate and restyle
 * text items drawn over it, then renders the image with its texts at the bitmap's own resolution.
 * On ACTION_DOWN, onTouchEvent chooses a touchState from the action button, text area or image
 * under the finger, and then feeds the event to the gesture, scale and rotate detectors. Their
 * listeners use that state to change the active text through TextManager, or to pan and zoom the
 * image through StickerTransform. After each image change, applyImageTransform is called so the
 * texts follow the image. Style setters forward to TextManager and redraw, and the listeners
 * receive the active text id, or -1 when no text is active.
 */
package net.branera.texteditorlib.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.content.ContextCompat
import app.gesture.RotateGestureDetector
import bitmaputil.matrixScale
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import net.branera.texteditorlib.ui.data.model.TextStateData
import net.branera.texteditorlib.ui.data.model.TextStyleData
import net.branera.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import text.editor.res.TextEditorColorRes
import text.editor.res.TextEditorDimenRes
import text.editor.res.TextEditorDrawableRes
import textsticker.ControlStyle
import textsticker.TextItem
import textsticker.TextManager
import textsticker.buildMatrix
import textsticker.drawNormalText
import textsticker.drawSnapText

/**
 * 画像上にテキストを配置・編集するカスタムビュー
 *
 * context [Context]
 * attrs [AttributeSet]
 * defStyle [Int]
 */
class StyleableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Bounds of the bitmap in its own pixels, set by fitImage; getResultBitmap sizes its output
     * from this, so it stays empty until an image has been fitted.
     */
    private val imageRect = RectF()
    /**
     * Matrix from image pixels to view coordinates, built by fitImage; getResultBitmap inverts its
     * scale to map view-space texts back onto image pixels.
     */
    private val imageMatrix = Matrix()
    /**
     * View bounds, filled in onSizeChanged; fitImage does nothing while this is empty.
     */
    private val viewRect = RectF()
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Icons handed to the text draw helpers; cancelIcon must decode to a bitmap, because
     * controlStyle reads its width with a non-null assertion.
     */
    private val cancelIcon =
        BitmapFactory.decodeResource(resources, TextEditorDrawableRes.icon_cancel)
    private val rotateIcon =
        BitmapFactory.decodeResource(resources, TextEditorDrawableRes.icon_rotate)
    private val scaleIcon = BitmapFactory.decodeResource(resources, TextEditorDrawableRes.icon_scale)
    private val snapIcon = BitmapFactory.decodeResource(resources, TextEditorDrawableRes.icon_snap)
    private val textIcon = BitmapFactory.decodeResource(resources, TextEditorDrawableRes.icon_text)
    private val textAdjustIcon =
        BitmapFactory.decodeResource(resources, TextEditorDrawableRes.icon_text_adjust)

    /**
     * Look of the selection controls given to TextManager.addText for every new text, built from
     * the action button size, the cancel icon width, the editor colour and the control stroke
     * size.
     */
    private val controlStyle = ControlStyle(
        resources.getDimensionPixelSize(TextEditorDimenRes.size_text_editor_action_button)
            .toFloat(),
        cancelIcon?.width!!.toFloat(),
        ContextCompat.getColor(context, TextEditorColorRes.textEditorColor),
        resources.getDimensionPixelSize(TextEditorDimenRes.size_text_editor_control_stroke)
            .toFloat()
    )

    /**
     * Callbacks that receive activeTextId; modelChangeListener runs after texts are added,
     * removed, cleared or edited, and when a touch changes which text is active.
     */
    private var modelChangeListener: ((Int) -> Unit)? = null
    private var removeClickListener: ((Int) -> Unit)? = null
    private var doubleTapListener: ((Int) -> Unit)? = null
    private var singleTapListener: ((Int) -> Unit)? = null

    /**
     * Length in pixels of the short marks that drawSnapLines draws inward from the frame edges.
     */
    private val snapLineSize =
        context.resources.getDimensionPixelSize(TextEditorDimenRes.snap_line_size)
    private val snapLineWidth =
        context.resources.getDimensionPixelSize(TextEditorDimenRes.snap_line_width)

    /**
     * Its stroke width stays in screen pixels, because drawSnapLines draws without a matrix on the
     * canvas.
     */
    private val snapLinePaint = Paint().apply {
        isAntiAlias = true
        color = Color.YELLOW
        style = Paint.Style.FILL
        strokeWidth = snapLineWidth.toFloat()
    }

    /**
     * drawCenterLine overwrites strokeWidth on every call, since the width depends on the scale of
     * that text's matrix.
     */
    private val guidePaint = Paint().apply {
        isAntiAlias = true
        color = Color.YELLOW
        style = Paint.Style.FILL
        strokeWidth = snapLineWidth.toFloat()
    }

    /**
     * textManager holds the texts and the active selection, and transform holds the image pan,
     * zoom, frame and clip; every image change is copied into textManager.
     */
    private val textManager = TextManager()
    private val transform = StickerTransform.create()
    /**
     * Set on ACTION_DOWN and reset to IDLE on ACTION_UP or ACTION_CANCEL; onScroll uses it to
     * route drags, and drawSnapLines draws only while it is not IDLE.
     */
    private var touchState = TextTouchState.IDLE

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // Returning true claims the gesture, so the detector goes on to report scrolls, taps and
        // double taps for it.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // Tests the buttons under the tap in order (delete, switch to snap mode, delete in snap
        // mode, back to normal mode), then a tap inside the active text; it returns false when
        // none of these applies.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            var isHandled = true

            if (textManager.findActionButton(e.x, e.y) == ActionButton.TOP_LEFT) {
                // Nothing is removed here; the id is only passed to the owner, which can then call
                // deleteActiveText.
                removeClickListener?.invoke(activeTextId)
            } else if (textManager.findActionButton(e.x, e.y) == ActionButton.TOP_RIGHT) {
                textManager.setActiveTextMode(Mode.SNAP)
                invalidate()
            } else if (textManager.findActionButton(e.x, e.y) == ActionButton.SNAP_CANCEL) {
                removeClickListener?.invoke(activeTextId)
            } else if (textManager.findActionButton(e.x, e.y) == ActionButton.SNAP_TO_NORMAL) {
                textManager.setActiveTextMode(Mode.NORMAL)
                invalidate()
            } else if (textManager.getActiveText()?.contains(e.x, e.y) == true) {
                singleTapListener?.invoke(activeTextId)
            } else {
                isHandled = false
            }

            return isHandled
        }

        // distanceX and distanceY are the previous position minus the current one, so they are
        // negated to follow the finger: a move of 10 px to the right gives distanceX -10 and a
        // shift of +10.
        override fun onScroll(
            event: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            when (touchState) {
                TextTouchState.TEXT -> textManager.moveActiveText(-distanceX, -distanceY)
                TextTouchState.SNAP_TEXT -> textManager.moveActiveText(-distanceX, -distanceY)
                // The handle states give TextManager a copy of the current event rather than a
                // distance.
                TextTouchState.SCALE_BUTTON -> {
                    val ev = MotionEvent.obtain(e2)
                    textManager.scaleActiveTextByTouch(ev)
                }

                TextTouchState.ROTATE_BUTTON -> {
                    val ev = MotionEvent.obtain(e2)
                    textManager.rotateActiveTextByTouch(ev)
                }

                TextTouchState.WIDTH_ADJUST_BUTTON -> {
                    val ev = MotionEvent.obtain(e2)
                    textManager.adjustActiveTextWidth(ev)
                }

                // Pans the image, then re-places the texts so they stay at their spot on the
                // image.
                TextTouchState.IMAGE -> {
                    transform.translate(-distanceX, -distanceY)
                    textManager.applyImageTransform(transform)
                }

                else -> {}
            }
            // Redraws after every scroll, including states that change nothing here, such as the
            // cancel or snap buttons.
            invalidate()
            return true
        }

        // With an active text, only a double tap inside it is reported, and a double tap elsewhere
        // returns false; with no active text, the image pan and zoom are reset and the texts are
        // re-placed.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (textManager.getActiveText() != null) {
                textManager.getActiveText()?.let {
                    if (it.contains(e.x, e.y)) {
                        doubleTapListener?.invoke(activeTextId)
                        invalidate()
                        return true
                    }
                }
                return false
            } else {
                transform.reset()
                textManager.applyImageTransform(transform)
                invalidate()
                return true
            }
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // A pinch scales the active text about the focus point when a text is active; otherwise it
        // zooms the image about that point and re-places the texts.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (textManager.getActiveId() != null) {
                textManager.scaleActiveText(
                    detector.scaleFactor,
                    detector.focusX,
                    detector.focusY
                )
            } else {
                transform.scale(
                    detector.scaleFactor,
                    detector.focusX,
                    detector.focusY
                )
                textManager.applyImageTransform(transform)
            }
            invalidate()
            return true
        }
    }

    private val rotateListener = object : RotateGestureDetector.SimpleRotateListener() {
        override fun onRotate(rotationDetector: RotateGestureDetector): Boolean {
            // The detector's angle is negated before it is applied to the active text.
            textManager.rotateActiveText(-rotationDetector.getRotationDegrees())
            invalidate()
            return true
        }
    }

    /**
     * All three detectors are fed from onTouchEvent after touchState has been updated for the
     * event.
     */
    private val gestureDetector: GestureDetector = GestureDetector(context, gestureListener)

    private val scaleDetector = ScaleGestureDetector(context, scaleListener)

    private val rotateDetector = RotateGestureDetector(context, rotateListener)

    /**
     * テキストを追加する
     */
    fun addText(
        id: Int,
        textStyleData: TextStyleData,
        data: TextStateData?,
        notifyListener: Boolean
    ) {
        // Resets the image pan and zoom before adding, so the new text is placed against the
        // fitted image; the listener gets the id that is active after the add, and is called only
        // when notifyListener is true.
        transform.reset()
        textManager.applyImageTransform(transform)
        textManager.addText(id, textStyleData, data, controlStyle, transform, notifyListener)
        if (notifyListener) {
            modelChangeListener?.invoke(activeTextId)
        }
        invalidate()
    }

    /**
     * -1 when no text is active; hasNoActiveText and every listener call depend on this value.
     */
    val activeTextId : Int get() = textManager.getActiveId() ?: -1

    /**
     * Empty string when no text is active.
     */
    val activeTextString: String get() = textManager.getActiveText()?.getText() ?: ""

    /**
     * 出力画像を取得する
     *
     * @return Bitmap 出力画像
     */
    fun getResultBitmap(): Bitmap? {
        // Returns null unless a live bitmap is set; otherwise draws the bitmap at its own size
        // into a new ARGB_8888 bitmap, then draws every text through a matrix that undoes the fit.
        if (image != null && !image!!.isRecycled) {

            val canvas = Canvas()
            val result = Bitmap.createBitmap(
                imageRect.width().toInt(),
                imageRect.height().toInt(),
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(result)
            canvas.drawBitmap(image!!, 0f, 0f, imagePaint)

            val inverse = Matrix()

            // Example: a 2000x1000 image in a 1000x1000 view has fit scale 0.5 and a fit offsetY
            // of 250. Here scale is 2 and offsetY is (1000 - 1000*2)/2 = -500, so view y 250 maps
            // to 2*250 - 500 = 0, the image's top row.
            val scale = 1 / imageMatrix.matrixScale
            val offsetX = (imageRect.width() - viewRect.width() * scale) / 2f
            val offsetY = (imageRect.height() - viewRect.height() * scale) / 2f

            inverse.setScale(scale, scale)
            inverse.postTranslate(offsetX, offsetY)

            // The concat is undone in finally, so the canvas is restored even when a draw call
            // throws.
            val id = canvas.save()
            canvas.concat(inverse)

            try {
                textManager.getTexts().forEach {
                    when (it.getMode()) {

                        // An identity matrix is passed because the canvas already carries the
                        // inverse mapping.
                        Mode.NORMAL -> canvas.drawNormalText(
                            it,
                            textManager.isSelected(it),
                            cancelIcon,
                            snapIcon,
                            rotateIcon,
                            scaleIcon,
                            textAdjustIcon,
                            true,
                            Matrix()
                        )

                        Mode.SNAP -> canvas.drawSnapText(
                            it,
                            textManager.isSelected(it),
                            cancelIcon,
                            textIcon,
                            true,
                            Matrix()
                        )
                    }
                }
            } finally {
                canvas.restoreToCount(id)
            }
            return result
        } else {
            return null
        }
    }

    /**
     * 画像の描画を設定する
     *
     * 画像がViewに収まるように拡大縮小される
     */
    fun fitImage() {
        // Returns early before layout; onSizeChanged and setImageBitmap both call this method, so
        // it does not matter whether the image or the size arrives first.
        if (viewRect.isEmpty) return
        if (image != null && !image!!.isRecycled) {

            imageRect.set(0.0f, 0.0f, image!!.width.toFloat(), image!!.height.toFloat())

            // Example: a 2000x1000 image in a 1000x800 view gives scale min(0.5, 0.8) = 0.5, a
            // 1000x500 result, offsetX 0 and offsetY (800 - 500)/2 = 150.
            val scale = Math.min(
                viewRect.width() / imageRect.width(),
                viewRect.height() / imageRect.height()
            )
            val offsetX = (viewRect.width() - imageRect.width() * scale) / 2
            val offsetY = (viewRect.height() - imageRect.height() * scale) / 2

            imageMatrix.setScale(scale, scale)
            imageMatrix.postTranslate(offsetX, offsetY)
            // The new fit goes into transform and then into the texts, so both use the same base
            // mapping.
            transform.setImage(imageRect, imageMatrix)
            textManager.applyImageTransform(transform, true)
            invalidate()
        }
    }

    /**
     * The listener gets the id that is active after removal, which may be -1.
     */
    fun deleteActiveText() {
        textManager.removeActiveText()
        modelChangeListener?.invoke(activeTextId)
        invalidate()
    }

    // テキストの中心を通るガイド線を描画する
    fun drawCenterLine(canvas: Canvas?, textItem: TextItem) {
        // Draws only while the text's angle is snapped. The line runs through the text's vertical
        // centre in the text's own coordinates, so on screen it follows the text's rotation; its
        // half-length is the view diagonal, so it crosses the whole view at any angle.
        if (textItem.isAngleSnapped()) {
            val diff = sqrt(measuredHeight.toFloat().pow(2) + measuredWidth.toFloat().pow(2))
            // The text's own transform is applied first, then the image transform, matching how
            // the texts are drawn in onDraw.
            val matrix = buildMatrix(textItem.getTransformData()).apply {
                postConcat(transform.getMatrix())
            }
            canvas?.run {
                val id = save()
                concat(matrix)
                try {
                    // Divided by the matrix scale so the line keeps snapLineWidth on screen; for
                    // example, width 4 at scale 2 becomes 2 locally and 4 after concat.
                    guidePaint.strokeWidth = snapLineWidth / matrix.matrixScale
                    drawLine(
                        -diff,
                        textItem.getBounds().centerY(),
                        diff,
                        textItem.getBounds().centerY(),
                        guidePaint
                    )
                } finally {
                    restoreToCount(id)
                }
            }
        }
    }

    /**
     * While a touch is in progress, draws marks at the top and bottom centre of the frame when the
     * text is snapped to centre X with vertical snapping enabled, and marks at the left and right
     * middle of the frame when it is snapped to centre Y.
     */
    fun drawSnapLines(canvas: Canvas?, textItem: TextItem) {
        if (textItem.isCenterXSnapped() && textItem.isVerticalSnapEnabled() && touchState != TextTouchState.IDLE) {
            canvas?.drawLine(
                transform.getFrameRect().centerX(),
                transform.getFrameRect().top,
                transform.getFrameRect().centerX(),
                transform.getFrameRect().top + snapLineSize,
                snapLinePaint
            )
            canvas?.drawLine(
                transform.getFrameRect().centerX(),
                transform.getFrameRect().bottom,
                transform.getFrameRect().centerX(),
                transform.getFrameRect().bottom - snapLineSize,
                snapLinePaint
            )
        }
        if (textItem.isCenterYSnapped() && touchState != TextTouchState.IDLE) {
            canvas?.drawLine(
                transform.getFrameRect().left,
                transform.getFrameRect().centerY(),
                transform.getFrameRect().left + snapLineSize,
                transform.getFrameRect().centerY(),
                snapLinePaint
            )
            canvas?.drawLine(
                transform.getFrameRect().right,
                transform.getFrameRect().centerY(),
                transform.getFrameRect().right - snapLineSize,
                transform.getFrameRect().centerY(),
                snapLinePaint
            )
        }
    }

    /**
     * Passes the id straight to TextManager.
     */
    fun getTextState(id: Int) = textManager.getTextState(id)

    fun hasNoActiveText(): Boolean = activeTextId == -1

    /**
     * The listener receives activeTextId after clearing.
     */
    fun clearTexts() {
        textManager.clearTexts()
        modelChangeListener?.invoke(activeTextId)
        invalidate()
    }

    // 画像が枠を覆うように位置を補正する
    fun constrainImage() {

        val result = RectF()
        transform.getImageMatrix().mapRect(result, transform.getImageRect())

        val minScaleX = transform.getFrameRect().width() / result.width()
        val minScaleY = transform.getFrameRect().height() / result.height()

        var scale = 1.0f

        if (minScaleX > 1.0f || minScaleY > 1.0f) {
            scale = max(minScaleX, minScaleY)
        }

        val bounds = RectF()
        val tempMatrix = Matrix()

        // tempMatrix scales about the origin, the same pivot passed to transform.scale below, so
        // bounds shows where the image lands before it is shifted.
        tempMatrix.setScale(scale, scale)
        tempMatrix.mapRect(bounds, result)

        var offsetX = 0f
        var offsetY = 0f

        // Each edge that leaves a gap is shifted onto the frame; the right and bottom tests run
        // last, so they win when both sides of an axis leave a gap.
        if (bounds.left > transform.getFrameRect().left) {
            offsetX = transform.getFrameRect().left - bounds.left
        }
        if (bounds.right < transform.getFrameRect().right) {
            offsetX = transform.getFrameRect().right - bounds.right
        }

        if (bounds.top > transform.getFrameRect().top) {
            offsetY = transform.getFrameRect().top - bounds.top
        }
        if (bounds.bottom < transform.getFrameRect().bottom) {
            offsetY = transform.getFrameRect().bottom - bounds.bottom
        }

        transform.scale(scale, 0f, 0f)
        transform.translate(offsetX, offsetY)
        textManager.applyImageTransform(transform)
    }

    override fun onDraw(canvas: Canvas) {
        // Clips to the transform's clip area, then draws the image, and for each text the text
        // itself, its snap marks and its guide line, in that order, so guides appear above their
        // text.
        canvas.clipRect(transform.getClipRect())

        if (image != null && !image!!.isRecycled) {
            canvas.drawBitmap(image!!, transform.getImageMatrix(), imagePaint)
        }

        textManager.getTexts().forEach {

            when (it.getMode()) {

                Mode.NORMAL -> canvas.drawNormalText(
                    it,
                    textManager.isSelected(it),
                    cancelIcon,
                    snapIcon,
                    rotateIcon,
                    scaleIcon,
                    textAdjustIcon,
                    matrix = transform.getMatrix()
                )

                Mode.SNAP -> canvas.drawSnapText(
                    it,
                    textManager.isSelected(it),
                    cancelIcon,
                    textIcon,
                    matrix = transform.getMatrix()
                )
            }
            drawSnapLines(canvas, it)
            drawCenterLine(canvas, it)
        }
    }

    /**
     * Records the new size and refits the image to it.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewRect.set(0f, 0f, width.toFloat(), height.toFloat())
        fitImage()
    }

    /**
     * touchState is set before the detectors run because onScroll reads it. event.action is
     * compared whole, so second-finger down and up events skip both branches and reach only the
     * detectors.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        var isHandled = false

        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchState = TextTouchState.IDLE
                    textManager.onTouchUp()
                    constrainImage()
                    invalidate()
                }

                MotionEvent.ACTION_DOWN -> {
                    // Saved so modelChangeListener fires only when this touch changes the active
                    // text.
                    val id = activeTextId
                    // Buttons and text areas are looked up before selectTextAt can change the
                    // selection.
                    val actionButton = textManager.findActionButton(event.x, event.y)
                    val textArea = textManager.findTextArea(event.x, event.y)
                    val isTouched = transform.contains(event.x, event.y)

                    touchState = actionButton?.let {
                        it.run {
                            when (this) {
                                ActionButton.TOP_LEFT -> TextTouchState.CANCEL_BUTTON
                                ActionButton.TOP_RIGHT -> TextTouchState.SNAP_BUTTON
                                // The rotate and scale handles pass the down event to TextManager
                                // as well, before the drags that arrive through onScroll.
                                ActionButton.BOTTOM_LEFT -> {
                                    val ev = MotionEvent.obtain(event)
                                    textManager.rotateActiveTextByTouch(ev)
                                    TextTouchState.ROTATE_BUTTON
                                }

                                ActionButton.BOTTOM_RIGHT -> {
                                    val ev = MotionEvent.obtain(event)
                                    textManager.scaleActiveTextByTouch(ev)
                                    TextTouchState.SCALE_BUTTON
                                }

                                ActionButton.RIGHT -> TextTouchState.WIDTH_ADJUST_BUTTON
                                ActionButton.SNAP_CANCEL -> TextTouchState.SNAP_CANCEL_BUTTON
                                ActionButton.SNAP_TO_NORMAL -> TextTouchState.SNAP_TO_NORMAL_BUTTON
                            }
                        }
                    } ?: run {

                        // With no button hit, the text under the finger becomes the selection. A
                        // touch outside any text pans the image when it lies inside the transform
                        // area, and is IDLE otherwise.
                        textManager.selectTextAt(event.x, event.y)
                        when (textArea) {
                            TextArea.NORMAL_TEXT -> TextTouchState.TEXT
                            TextArea.SNAP_TEXT -> TextTouchState.SNAP_TEXT
                            else -> if (isTouched) TextTouchState.IMAGE else TextTouchState.IDLE
                        }
                    }

                    if (id != activeTextId) {
                        modelChangeListener?.invoke(activeTextId)
                    }
                    invalidate()
                }
            }
            // Each detector sits on the left of its ||, so all three always see the event; the
            // result is true if any of them handled it.
            isHandled = scaleDetector.onTouchEvent(event)
            isHandled = gestureDetector.onTouchEvent(event) || isHandled
            isHandled = rotateDetector.onTouchEvent(event) || isHandled
        }
        return isHandled
    }

    fun setTypeface(typeface: Typeface?) {
        textManager.setTypeface(typeface)
        invalidate()
    }

    fun updateText(id: Int, text: String) {
        textManager.setText(id, text)
        modelChangeListener?.invoke(activeTextId)
        invalidate()
    }

    /**
     * Set only through setImageBitmap; every use checks isRecycled before drawing.
     */
    private var image: Bitmap? = null

    /**
     * Applies each part of the style through its setter, in order: font, colours, shadow, then
     * alignment.
     */
    fun applyTextStyle(textStyleData: TextStyleData) {
        val typeface = textStyleData.textStyleFontData.fontItem
        setTypeface(typeface?.typeFace)
        setFontColorData(textStyleData.textStyleColorData.textStyleColorFontData)
        setStrokeColorData(textStyleData.textStyleColorData.textStyleColorStrokeData)
        setBackgroundColorData(textStyleData.textStyleColorData.textStyleColorBackgroundData)
        setShadowAdjustData(textStyleData.textStyleShadowData.textStyleShadowAdjustData)
        setShadowColorData(textStyleData.textStyleShadowData.textStyleShadowColorData)
        setShadowPositionData(textStyleData.textStyleShadowData.textStyleShadowPositionData)
        setAlignmentData(textStyleData.textStyleAlignmentData)
        invalidate()
    }

    /**
     * The callback runs with the active id after selection changes and after texts are added,
     * removed, cleared or edited.
     */
    fun setActiveTextModelChangeListener(activeTextModelChangeListener: (Int) -> Unit) {
        modelChangeListener = activeTextModelChangeListener
    }

    fun setActiveTextRemoveClickedListener(activeTextRemoveClickListener: (Int) -> Unit) {
        removeClickListener = activeTextRemoveClickListener
    }

    fun setAlignmentData(alignmentData: TextStyleAlignmentData) {
        textManager.setAlignmentData(alignmentData)
        invalidate()
    }

    fun setBackgroundColorData(colorBackgroundData: TextStyleColorBackgroundData) {
        textManager.setBackgroundColorData(colorBackgroundData)
        invalidate()
    }

    fun setFontColorData(colorFontData: TextStyleColorFontData) {
        textManager.setFontColorData(colorFontData)
        invalidate()
    }

    /**
     * Replaces the image and refits it; before layout, fitImage returns early and onSizeChanged
     * does the fit later.
     */
    fun setImageBitmap(imageBitmap: Bitmap) {
        image = imageBitmap
        fitImage()
    }

    fun setShadowAdjustData(shadowAdjustData: TextStyleShadowAdjustData) {
        textManager.setShadowAdjustData(shadowAdjustData)
        invalidate()
    }

    fun setShadowColorData(shadowColorData: TextStyleShadowColorData) {
        textManager.setShadowColorData(shadowColorData)
        invalidate()
    }

    fun setShadowPositionData(shadowPositionData: TextStyleShadowPositionData) {
        textManager.setShadowPositionData(shadowPositionData)
        invalidate()
    }

    fun setStrokeColorData(colorStrokeData: TextStyleColorStrokeData) {
        textManager.setStrokeColorData(colorStrokeData)
        invalidate()
    }

    /**
     * Called with activeTextId when the active text is double tapped.
     */
    fun setTextDoubleTapListener(onTextDoubleTapped: (Int) -> Unit) {
        doubleTapListener = onTextDoubleTapped
    }

    /**
     * Called with activeTextId when a single tap lands inside the active text but not on one of
     * its buttons.
     */
    fun setTextSingleTapListener(onTextSingleTapped: (Int) -> Unit) {
        singleTapListener = onTextSingleTapped
    }
}

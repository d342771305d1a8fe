/*
 * Shows a source image under an editable alpha mask, with pan, pinch-zoom and brush painting or
 * erasing driven through MaskEditTouchHandler callbacks. imageMatrix maps bitmap pixels to view
 * pixels. Finished strokes are drawn, without any transform, into resultBitmap, an ALPHA_8 copy of
 * the mask at the source size, and are recorded in drawingDataList. Undo and redo move entries
 * between drawingDataList and redoDrawingDataList, then replay every stroke onto a fresh copy of
 * the mask. setSrcBitmap must come before setMaskBitmap, because createResultBitmap does nothing
 * while srcBitmap is null.
 */
package net.branera.maskeditlib.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.content.ContextCompat

import app.bitmap2.BitmapUtils
import app.bitmap2.PaintUtils
import app.mask.edit.DrawGesture
import app.mask.edit.MaskEditTouchHandler
import app.mask.edit.PanZoomGesture
import app.mask.edit.ScaleGestureController
import app.mask.res.MaskColorRes
import app.mask.res.MaskDimenRes

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import net.branera.maskeditlib.ui.view.data.BrushType
import net.branera.maskeditlib.ui.view.data.DrawingData
import net.branera.maskeditlib.ui.view.data.SerializablePath

class MaskEditView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attributeSet, defStyle), DrawGesture.PathListener, PanZoomGesture.Listener,
    ScaleGestureController.ScaleListener {

    /**
     * Only the cursor preview's xfermode changes here; the xfermode for a stroke is chosen again
     * in onPathFinished when the stroke is committed.
     */
    var brushType: BrushType = BrushType.PAINT
        set(value) {
            field = value
            when (value) {
                BrushType.PAINT -> {
                    cursorPaint.xfermode = null
                }

                BrushType.CLEAR -> {
                    cursorPaint.xfermode = clearXfermode
                }
            }
            invalidate()
        }

    private var srcBitmap: Bitmap? = null

    private var maskBitmap: Bitmap? = null

    private val bitmapRect = RectF()
    private val imageMatrix: Matrix = Matrix()
    private val viewRect = RectF()
    private val mappedRect = RectF()

    /**
     * SRC_IN keeps the layer's existing alpha and replaces its colour, so the mask and cursor show
     * as a tint at alpha 170 out of 255.
     */
    private val overlayPaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            color = ContextCompat.getColor(context, MaskColorRes.showColor)
            alpha = 170
        }
    private val bitmapPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val maxThicknessProgress =
        context.resources.getInteger(MaskDimenRes.maxThicknessProgress)
    private val initialThicknessProgress =
        context.resources.getInteger(MaskDimenRes.initialThicknessProgress).toFloat()

    /**
     * Fraction of baseBrushSize. For example, a 1000x2000 image in a 500x800 view has a fit scale
     * of 0.4, so baseBrushSize is 1000/5*0.4 = 80 and 0.3 gives a radius of 24 view pixels.
     */
    var brushPercent: Float = 0.3f
        private set
    private var baseBrushSize: Float = 1f
    /**
     * Held in view pixels and never below 10. Paint widths get it mapped through the inverse
     * matrix: at scale 0.4, 24 becomes 60 bitmap pixels.
     */
    private var brushRadius: Float = 1f
    private val touchHandler: MaskEditTouchHandler = MaskEditTouchHandler(this)

    private val savedMatrix = Matrix()
    private var scaleFactor = 1f
    private var minScale = 1f
    private var maxScale = 1f

    private val inverseMatrix = Matrix()

    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    private val drawingDataList: ArrayList<DrawingData> = arrayListOf()
    private val redoDrawingDataList: ArrayList<DrawingData> = arrayListOf()

    /**
     * Returns the internal list itself, so changes made by callers change the view's history.
     */
    val currentDrawingDataList: ArrayList<DrawingData>
        get() = drawingDataList

    val currentRedoDrawingDataList: ArrayList<DrawingData>
        get() = redoDrawingDataList

    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Lives in bitmap coordinates at the source image's size and starts as a copy of the mask.
     */
    private var resultBitmap: Bitmap? = null
    private var resultCanvas: Canvas? = null

    val result: Bitmap?
        get() = resultBitmap

    private val matrixValues = FloatArray(9)

    /**
     * Receives the undo count and then the redo count.
     */
    var onUndoRedoCountChange: ((Int, Int) -> Unit)? = null

    /**
     * Passing false corrects the position right away only at the fitted scale. At other scales the
     * correction waits for onTouchEnd.
     */
    override fun panBy(dx: Float, dy: Float) {
        imageMatrix.postTranslate(dx, dy)
        snapToBounds(false)
        postInvalidate()
    }

    /**
     * The path is drawn onto resultCanvas with no transform, so its coordinates count as bitmap
     * pixels. The view-space radius is therefore converted with the inverse of the current matrix.
     */
    override fun onPathFinished(path: SerializablePath) {
        imageMatrix.invert(inverseMatrix)
        val strokeRadius = inverseMatrix.mapRadius(brushRadius)
        strokePaint.strokeWidth = strokeRadius
        when (brushType) {
            BrushType.PAINT -> {
                strokePaint.xfermode = null
            }

            BrushType.CLEAR -> {
                strokePaint.xfermode = clearXfermode
            }
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        resultCanvas?.drawPath(path, strokePaint)
        setLayerType(LAYER_TYPE_HARDWARE, null)

        drawingDataList.add(DrawingData(path, strokeRadius, brushType))
        // A new stroke makes the redo history invalid, which is why the callback reports 0 redos.
        redoDrawingDataList.clear()
        onUndoRedoCountChange?.invoke(drawingDataList.size, 0)

        postInvalidate()
    }

    override fun onTouchEnd() {
        snapToBounds(true)
    }

    /**
     * For each axis, an image larger than the view has any gap at its edges closed. A smaller
     * image is centred. Examples: view width 500, mapped width 400, left 30 gives deltaX = 50 - 30
     * = 20; mapped width 800 with left 10 gives -10.
     */
    private fun snapToBounds(restoreAnimation: Boolean) {
        var deltaX = 0f
        var deltaY = 0f

        val drawableRectRelativeToView = RectF(0f, 0f, bitmapRect.width(), bitmapRect.height())
        imageMatrix.mapRect(drawableRectRelativeToView)

        if (viewRect.width() < drawableRectRelativeToView.width()) {
            if (drawableRectRelativeToView.left > viewRect.left) {
                deltaX = viewRect.left - drawableRectRelativeToView.left
            }
            if (drawableRectRelativeToView.right < viewRect.right) {
                deltaX = viewRect.right - drawableRectRelativeToView.right
            }
        } else {
            deltaX =
                (viewRect.width() - drawableRectRelativeToView.width()) / 2 - drawableRectRelativeToView.left
        }
        if (viewRect.height() < drawableRectRelativeToView.height()) {
            if (drawableRectRelativeToView.top > viewRect.top) {
                deltaY = viewRect.top - drawableRectRelativeToView.top
            }
            if (drawableRectRelativeToView.bottom < viewRect.bottom) {
                deltaY = viewRect.bottom - drawableRectRelativeToView.bottom
            }
        } else {
            deltaY =
                (viewRect.height() - drawableRectRelativeToView.height()) / 2 - drawableRectRelativeToView.top
        }

        // A tolerance of ±0.01 around minScale counts as the fitted scale. Away from it, nothing
        // moves unless restoreAnimation is true.
        imageMatrix.getValues(matrixValues)

        // At the fitted scale the image is moved into place at once, otherwise it is animated
        if (matrixValues[android.graphics.Matrix.MSCALE_X] > minScale - 0.01f &&
            matrixValues[android.graphics.Matrix.MSCALE_X] < minScale + 0.01f
        ) {
            imageMatrix.postTranslate(deltaX, deltaY)
            invalidate()
        } else {
            if (restoreAnimation) {
                startTranslateAnimation(deltaX, deltaY)
            }
        }
    }

    private var animationStep: Int = 0
    private var animationRunnable: Runnable? = null

    /**
     * Each gesture step's factor is clamped to 0.1..5 and applied at the focus point. The absolute
     * scale is then measured from the scale and skew terms, and pulled back into the range
     * minScale..maxScale. Example: minScale 0.4 and current 0.3 give a corrective factor of
     * 0.4/0.3 ≈ 1.33.
     */
    override fun onScale(detector: ScaleGestureDetector) {
        scaleFactor = max(0.1f, min(detector.scaleFactor, 5f))
        imageMatrix.postScale(
            scaleFactor, scaleFactor, detector.focusX, detector.focusY
        )
        imageMatrix.getValues(matrixValues)
        val currentScale =
            sqrt(
                matrixValues[android.graphics.Matrix.MSCALE_X] * matrixValues[android.graphics.Matrix.MSCALE_X] +
                        matrixValues[android.graphics.Matrix.MSKEW_Y].toDouble() * matrixValues[android.graphics.Matrix.MSKEW_Y]
            ).toFloat()
        if (currentScale < minScale) {
            imageMatrix.postScale(
                minScale / currentScale,
                minScale / currentScale,
                detector.focusX,
                detector.focusY
            )
        } else if (currentScale > maxScale) {
            imageMatrix.postScale(
                maxScale / currentScale,
                maxScale / currentScale,
                detector.focusX,
                detector.focusY
            )
        }
        // Zoom changes how many bitmap pixels the view-space brush covers, so both paint widths
        // are recomputed.
        imageMatrix.invert(inverseMatrix)
        cursorPaint.strokeWidth = inverseMatrix.mapRadius(brushRadius)
        strokePaint.strokeWidth = inverseMatrix.mapRadius(brushRadius)
        invalidate()
    }

    /**
     * Every resize refits the image and resets brushPercent to
     * initialThicknessProgress/maxThicknessProgress, which discards any size set earlier.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewRect.left = 0f
        viewRect.top = 0f
        viewRect.right = w.toFloat()
        viewRect.bottom = h.toFloat()

        fitImageToView()

        val defaultBrushSize = initialThicknessProgress / maxThicknessProgress
        setBrushSize(defaultBrushSize)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always returns true, so the view receives the whole gesture stream.
        touchHandler.onTouchEvent(event, imageMatrix)
        return true
    }

    /**
     * Clears every result pixel with a CLEAR fill and copies the mask back, which restores the
     * starting state before strokes are replayed. Leaves strokePaint with no xfermode.
     */
    private fun applyMaskToResult() {
        strokePaint.xfermode = clearXfermode
        resultCanvas?.drawPaint(strokePaint)
        BitmapUtils.withBitmap(maskBitmap) {
            resultCanvas?.drawBitmap(it, 0f, 0f, bitmapPaint)
        }
        strokePaint.xfermode = null
    }

    /**
     * Corner smoothing scales with image width, for example 1000 px gives a corner radius of 20.
     */
    private fun createResultBitmap() {
        srcBitmap?.let { srcBitmap ->
            resultBitmap = Bitmap.createBitmap(
                srcBitmap.width, srcBitmap.height, Bitmap.Config.ALPHA_8
            )
            resultCanvas = Canvas(resultBitmap!!)

            BitmapUtils.withBitmap(maskBitmap) {
                resultCanvas!!.drawBitmap(it, 0f, 0f, bitmapPaint)
            }

            val cornerRadius = srcBitmap.width / 50f
            cursorPaint.pathEffect = CornerPathEffect(cornerRadius)
            strokePaint.pathEffect = CornerPathEffect(cornerRadius)

            invalidate()
        }
    }

    /**
     * After concat everything below draws in bitmap coordinates, clipped to the image.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.concat(imageMatrix)

        canvas.clipRect(bitmapRect)

        BitmapUtils.withBitmap(srcBitmap) {
            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
        }

        // The separate layer confines the SRC_IN tint to mask pixels. It also lets a CLEAR cursor
        // erase from the previewed mask, not from the source image beneath it.
        canvas.saveLayer(bitmapRect, null, Canvas.ALL_SAVE_FLAG)
        BitmapUtils.withBitmap(resultBitmap) {
            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
        }
        touchHandler.draw(canvas, cursorPaint)
        canvas.drawPaint(overlayPaint)
        canvas.restore()
    }

    /**
     * Strokes are replayed in list order with their stored width and brush type. Order matters,
     * because a CLEAR stroke only removes what earlier strokes or the mask put there.
     */
    private fun redrawAllPaths() {
        applyMaskToResult()

        //draw all path again
        resultCanvas?.let { resultCanvas ->
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            drawingDataList.forEach {
                strokePaint.strokeWidth = it.strokeWidth
                when (it.brushType) {
                    BrushType.PAINT -> {
                        strokePaint.xfermode = null
                    }

                    BrushType.CLEAR -> {
                        strokePaint.xfermode = clearXfermode
                    }
                }
                resultCanvas.drawPath(it.path, strokePaint)
            }
            setLayerType(LAYER_TYPE_HARDWARE, null)
        }
        invalidate()
    }

    /**
     * Does nothing without a source. Fit scale is the smaller of the two view-to-bitmap ratios,
     * zoom is capped at 5 times that scale, and the image is centred.
     */
    private fun fitImageToView() {
        srcBitmap?.let {
            bitmapRect.set(0f, 0f, it.width.toFloat(), it.height.toFloat())

            val minScaleW = viewRect.width() / bitmapRect.width()
            val minScaleH = viewRect.height() / bitmapRect.height()
            val scale = min(minScaleW, minScaleH)

            minScale = scale
            maxScale = 5f * scale
            val minBrushSize = min(it.width, it.height) / 5f
            baseBrushSize = (minBrushSize * scale)

            // Example: at min side 1000 and scale 0.4 this is 5, so 1.5 is passed to applyBlur for
            // strokePaint.
            val minStrokeWidth =
                (min(it.width, it.height) / 80f) * scale

            val dx: Float = (viewRect.width() - bitmapRect.width() * scale) / 2f
            val dy = (viewRect.height() - bitmapRect.height() * scale) / 2f
            imageMatrix.setScale(scale, scale)
            imageMatrix.postTranslate(dx, dy)
            savedMatrix.set(imageMatrix)
            imageMatrix.mapRect(mappedRect, bitmapRect)
            invalidate()

            PaintUtils.applyBlur(strokePaint, minStrokeWidth * 0.3f)
        }
    }

    /**
     * Expects a fraction of baseBrushSize. It updates the cursor and stroke widths for the current
     * zoom but does not redraw.
     */
    fun setBrushSize(value: Float) {
        brushPercent = value
        brushRadius = max(10f, (baseBrushSize * brushPercent))
        imageMatrix.invert(inverseMatrix)
        cursorPaint.strokeWidth = inverseMatrix.mapRadius(brushRadius)
        strokePaint.strokeWidth = inverseMatrix.mapRadius(brushRadius)
    }

    /**
     * Replaces the history and replays it over the mask without calling onUndoRedoCountChange.
     */
    fun setDrawingDataList(currentDrawingDataList: List<DrawingData>) {
        drawingDataList.clear()
        drawingDataList.addAll(currentDrawingDataList)
        redrawAllPaths()
    }

    /**
     * Rebuilds the result from the new mask only. Existing strokes are not replayed onto it.
     */
    fun setMaskBitmap(maskBitmap: Bitmap?) {
        this.maskBitmap = maskBitmap
        createResultBitmap()
        invalidate()
    }

    fun setRedoDrawingDataList(redoDrawingDataList: List<DrawingData>) {
        this.redoDrawingDataList.clear()
        this.redoDrawingDataList.addAll(redoDrawingDataList)
        invalidate()
    }

    /**
     * Refits the matrix and reapplies brushPercent against the new baseBrushSize. resultBitmap is
     * not recreated here.
     */
    fun setSrcBitmap(srcBitmap: Bitmap?) {
        this.srcBitmap = srcBitmap
        fitImageToView()
        setBrushSize(brushPercent)
        invalidate()
    }

    /**
     * Moves the most recently undone stroke back, then replays all strokes.
     */
    fun redo() {
        if (redoDrawingDataList.isNotEmpty()) {
            drawingDataList.add(redoDrawingDataList.removeLast())
            redrawAllPaths()
            onUndoRedoCountChange?.invoke(drawingDataList.size, redoDrawingDataList.size)
        }
    }

    /**
     * Moves the newest stroke to the redo list and rebuilds the result from the mask plus the
     * remaining strokes.
     */
    fun undo() {
        if (drawingDataList.isNotEmpty()) {
            redoDrawingDataList.add(drawingDataList.removeLast())
            redrawAllPaths()
            onUndoRedoCountChange?.invoke(drawingDataList.size, redoDrawingDataList.size)
        }
    }

    // Moves the image by the given offset in four steps
    private fun startTranslateAnimation(deltaX: Float, deltaY: Float) {
        // Cancels a pending animation so two do not add offsets together. The steps it had not yet
        // run are dropped.
        animationStep = 0
        animationRunnable?.let { removeCallbacks(it) }
        animationRunnable = object : Runnable {
            override fun run() {
                animationStep++
                imageMatrix.postTranslate(deltaX / 4, deltaY / 4)
                // Each run adds a quarter of the offset and reposts itself 3 ms later until four
                // steps have run.
                if (animationStep < 4) {
                    postDelayed(this, 3L)
                }
                postInvalidate()
            }
        }
        post(animationRunnable)
    }

    companion object

}

/*
 * Shows a bitmap fitted into the view and lets the caller warp it in perspective horizontally or
 * vertically, or rotate it, through setDegree, then renders the result at full resolution with
 * getBitmap. onSizeChanged computes the fit scale, frame offsets and corner points that every
 * later step reads, so setBitmap must come before layout and setMaxDegree before setDegree.
 * setDegree turns a degree into per-corner warp offsets or into a rotation with a covering scale,
 * and updateMatrix folds these into one Matrix that onDraw applies. A separate overlay bitmap
 * holds the dimmed surround, frame border and grid, and a single tap toggles a finer grid on it.
 */
package net.branera.imagetransformlib.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.lang.Math.toRadians
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import net.branera.imagetransformlib.ui.TransformationType

class TransformView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var bitmap: Bitmap? = null
    private var rotation = 0f
    private var scale = 1.0f
    /**
     * Angle of the image diagonal from the horizontal, atan(height / width) in radians, set in
     * onSizeChanged.
     */
    private var diagonalAngle = 0.0
    /**
     * Length of the fitted image's diagonal in view pixels.
     */
    private var diagonal = 1.0f
    /**
     * Degree divided by maxDegree times 0.3, so a degree of ±maxDegree moves corners by 30% of the
     * frame size.
     */
    private var scaledDegree = 0f
    /**
     * Last value applied by setDegree, which skips all work when the new value equals it; it is
     * shared by every mode.
     */
    private var lastScaledDegree = 0f
    private var maxDegree = 0.0
    /**
     * One x/y pair per corner in the order top-left, bottom-left, bottom-right, top-right, as
     * fractions of the frame size; it is added to verticalWarp, so both warps combine.
     */
    private var horizontalWarp = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var verticalWarp = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var transformationType = TransformationType.HORIZONTAL
    private var translateX = 0f
    private var translateY = 0f
    /**
     * Pixels taken off the shorter view side when fitting the bitmap.
     */
    private val margin = 40f
    private var offsetX = 0f
        private set
    private var offsetY = 0f
        private set
    private val gridPaint: GridPaint = GridPaint()
    private var gridEnabled: Boolean = false
    /**
     * Overlay the size of the view, created in onSizeChanged only when a bitmap is present, hence
     * the initialization checks in onDraw and drawGrid.
     */
    private lateinit var gridBitmap: Bitmap
    private var matrix: Matrix = Matrix()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var gridCanvas: Canvas
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private val gestureDetector: GestureDetector

    /**
     * Changes only which mode later setDegree calls affect; existing warps and rotation stay as
     * they are.
     */
    fun setStatus(state: TransformationType) {
        this.transformationType = state
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        // The matrix maps bitmap pixels into the view, and the overlay is drawn afterwards so the
        // dimming and grid sit above the image.
        if (bitmap != null && !bitmap?.isRecycled!!) {
            canvas.drawBitmap(bitmap!!, matrix, maskPaint)
        }
        // 绘制网格
        if (::gridBitmap.isInitialized) canvas.drawBitmap(gridBitmap, 0f, 0f, null)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is TransformViewState) {
            super.onRestoreInstanceState(state.getSuperState())
            this.transformationType = state.transformationType
            // Values are applied at once only after layout, because setDegree and updateMatrix
            // need the fit scale and image size from onSizeChanged.
            if (isLaidOut && !isLayoutRequested) {
                this.horizontalWarp = state.horizontalWarp
                this.verticalWarp = state.verticalWarp
                translateX = state.translateX
                translateY = state.translateY
                rotation = state.rotation
                scale = state.scale
                // Re-derives the current mode's warp, or its rotation, scale and translation, from
                // the saved degree; a fresh view's lastScaledDegree is 0, so any nonzero degree
                // takes effect.
                setDegree(state.lastDegree.toDouble())
                invalidate()
            } else {
                // The listener removes itself first, so later layouts do not apply this state
                // again.
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    public override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        horizontalWarp = state.horizontalWarp
                        verticalWarp = state.verticalWarp
                        translateX = state.translateX
                        translateY = state.translateY
                        rotation = state.rotation
                        scale = state.scale
                        setDegree(state.lastDegree.toDouble())
                        invalidate()
                    }
                })
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val view = super.onSaveInstanceState()
        return view?.let { TransformViewState(it) }?.also {
            it.transformationType = transformationType
            // Inverts the mapping in setDegree: a lastScaledDegree of -0.1 with maxDegree 45 gives
            // back -15.
            it.lastDegree = (lastScaledDegree / 0.3f * maxDegree).toFloat()
            // The view only ever assigns new warp arrays and never writes into them, so the saved
            // arrays keep their values.
            it.horizontalWarp = horizontalWarp
            it.verticalWarp = verticalWarp
            it.translateX = translateX
            it.translateY = translateY
            it.rotation = rotation
            it.scale = scale
        }
    }

    /**
     * Frame corners at the origin in fitted pixels, in the same corner order as the warp arrays;
     * dstPoints holds their warped positions, which getBitmap reads back.
     */
    private var srcPoints = FloatArray(8)
    private var dstPoints = FloatArray(8)

    private fun createGridBitmap() {
        gridBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        gridCanvas = Canvas(gridBitmap)
        val canvas = gridCanvas
        val maskPaint = MaskPaint()
        // 绘制图片区域
        gridPaint.style = Paint.Style.FILL
        // The white rectangle marks the frame so that the SRC_OUT paint below clears it to
        // transparent and dims only the area around it.
        canvas.drawRect(offsetX, offsetY, offsetX + imageWidth * fitScale, offsetY + imageHeight * fitScale, gridPaint)
        // 裁剪掉图片区域
        canvas.drawPaint(maskPaint)
        // 绘制边框
        gridPaint.run {
            // gridPaint is left in stroke mode here, which the line drawing in drawGrid relies on.
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }
        canvas.drawRect(offsetX, offsetY, offsetX + imageWidth * fitScale, offsetY + imageHeight * fitScale, gridPaint)
        // 绘制网格
        val dx = imageWidth * fitScale / 5
        val dy = imageHeight * fitScale / 5
        (1..4).forEach {
            canvas.drawLine(offsetX + dx * it - 1, offsetY, offsetX + dx * it + 1, offsetY + imageHeight * fitScale, gridPaint)
            canvas.drawLine(offsetX, offsetY + dy * it - 1, offsetX + imageWidth * fitScale + 1, offsetY + dy * it + 1, gridPaint)
        }
    }

    /**
     * Set in onSizeChanged and zero until then, which getBitmap checks through the image size.
     */
    private var fitScale = 0f
    private var imageWidth = 0f
    private var imageHeight = 0f

    private fun updateMatrix() {
        // Each corner of the unit square is pushed outward by its warp; for example, with a warp
        // of 0.1 on the right edge and a frame 1040 pixels wide, x2 = 1.1 and lands at 1144.
        val x0 = 0 - horizontalWarp[0] - verticalWarp[0]
        val y0 = 0 - horizontalWarp[1] - verticalWarp[1]
        val x1 = 0 - horizontalWarp[2] - verticalWarp[2]
        val y1 = 1 + horizontalWarp[3] + verticalWarp[3]
        val x2 = 1 + horizontalWarp[4] + verticalWarp[4]
        val y2 = 1 + horizontalWarp[5] + verticalWarp[5]
        val x3 = 1 + horizontalWarp[6] + verticalWarp[6]
        val y3 = 0 - horizontalWarp[7] - verticalWarp[7]

        dstPoints = floatArrayOf(
            x0 * imageWidth * fitScale, y0 * imageHeight * fitScale,
            x1 * imageWidth * fitScale, y1 * imageHeight * fitScale,
            x2 * imageWidth * fitScale, y2 * imageHeight * fitScale,
            x3 * imageWidth * fitScale, y3 * imageHeight * fitScale
        )

        // preScale applies first, taking bitmap pixels to frame size (scale equals fitScale until
        // rotation changes it); then the warp applies, then the shift to the frame offset, then
        // the rotation about the frame centre.
        matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4)
        matrix.preScale(scale, scale)
        matrix.postTranslate(translateX, translateY)
        matrix.postRotate(rotation, offsetX + imageWidth * fitScale / 2, offsetY + imageHeight * fitScale / 2)
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    /**
     * setDegree divides by this value, so it must be nonzero and set first.
     */
    fun setMaxDegree(d: Double) {
        maxDegree = d
    }

    fun setDegree(d: Double) {
        // For example, maxDegree 45 and d = -15 give -0.1, so corners move 10% of the frame size.
        scaledDegree = (d / maxDegree).toFloat() * 0.3f
        if (scaledDegree != lastScaledDegree) {
            // A negative value enlarges the left edge (top-left and bottom-left corners), and a
            // positive value enlarges the right edge.
            if (transformationType == TransformationType.HORIZONTAL) {
                horizontalWarp = if (scaledDegree < 0) {
                    floatArrayOf(-scaledDegree, -scaledDegree, -scaledDegree, -scaledDegree, 0f, 0f, 0f, 0f)
                } else {
                    floatArrayOf(0f, 0f, 0f, 0f, scaledDegree, scaledDegree, scaledDegree, scaledDegree)
                }
            } else if (transformationType == TransformationType.VERTICAL) {
                // A negative value enlarges the bottom edge, and a positive value enlarges the top
                // corners.
                verticalWarp = if (scaledDegree < 0) {
                    floatArrayOf(0f, 0f, -scaledDegree, -scaledDegree, -scaledDegree, -scaledDegree, 0f, 0f)
                } else {
                    floatArrayOf(scaledDegree, scaledDegree, 0f, 0f, 0f, 0f, scaledDegree, scaledDegree)
                }
            } else {
                // Any other mode rotates and scales so the turned image still covers the frame; at
                // 0° both terms equal fitScale, while a square image at 45° needs √2 × fitScale,
                // about 1.414.
                this.rotation = d.toFloat()
                scale = max(sin(diagonalAngle + toRadians(abs(this.rotation).toDouble())) * diagonal / imageHeight,
                    sin(PI / 2 - diagonalAngle + toRadians(abs(this.rotation).toDouble())) * diagonal / imageWidth).toFloat()
                // Centres the enlarged bitmap in the view; bitmap must be set for this branch.
                this.translateX = (viewWidth - bitmap!!.width * scale) / 2
                this.translateY = (viewHeight - bitmap!!.height * scale) / 2
            }
            lastScaledDegree = scaledDegree
            updateMatrix()
            invalidate()
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // This returns when the bitmap is null or recycled; setBitmap triggers no recompute, so
        // the bitmap must be set before layout.
        if (bitmap?.isRecycled != false) return
        bitmap?.let { bitmap ->
            fitScale =
                if (w < h) minOf((w - margin) / bitmap.width, (w - margin) / bitmap.height) else minOf((h - margin) / bitmap.width, (h - margin) / bitmap.height)
            imageWidth = bitmap.width.toFloat()
            imageHeight = bitmap.height.toFloat()
            scale = fitScale
            diagonal = fitScale * sqrt(imageWidth * imageWidth + imageHeight * imageHeight)
            diagonalAngle = atan((imageHeight / imageWidth).toDouble())
            // Centres the frame: continuing the example, the frame is 1040×780, so offsetX = 20
            // and offsetY = 570.
            offsetX = (viewWidth - bitmap.width * fitScale) / 2
            offsetY = (viewHeight - bitmap.height * fitScale) / 2
            this.translateX = offsetX
            this.translateY = offsetY
            createGridBitmap()
            // Identical source and destination corners give an unwarped start.
            srcPoints = floatArrayOf(0f, 0f, 0f, imageHeight * fitScale, imageWidth * fitScale, imageHeight * fitScale, imageWidth * fitScale, 0f)
            dstPoints = floatArrayOf(0f, 0f, 0f, imageHeight * fitScale, imageWidth * fitScale, imageHeight * fitScale, imageWidth * fitScale, 0f)
            updateMatrix()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        gestureDetector.onTouchEvent(event)
        invalidate()
        // Returning true claims the gesture from ACTION_DOWN, so the detector also receives the up
        // event that onSingleTapUp needs.
        return true
    }

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                gridEnabled = !gridEnabled
                drawGrid();
                return super.onSingleTapUp(e)
            }
        })
    }

    /**
     * Edits the existing overlay in place instead of rebuilding it.
     */
    private fun drawGrid() {
        if (!::gridCanvas.isInitialized) return
        val canvas = gridCanvas
        if (gridEnabled) {
            // Lines at odd tenths fall between the existing fifths, giving a 10 by 10 grid.
            val dx = imageWidth * fitScale / 10
            val dy = imageHeight * fitScale / 10
            (1..9 step 2).forEach {
                canvas.drawLine(offsetX + dx * it - 1, offsetY, offsetX + dx * it + 1, offsetY + imageHeight * fitScale, gridPaint)
                canvas.drawLine(offsetX, offsetY + dy * it - 1, offsetX + imageWidth * fitScale + 1, offsetY + dy * it + 1, gridPaint)
            }
        } else {
            // 清空
            gridPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            gridPaint.style = Paint.Style.FILL
            // Clearing 1 pixel inside the frame erases every inner line but keeps the inner half
            // of the 2-pixel border, which is centred on the frame edge.
            canvas.drawRect(offsetX + 1, offsetY + 1, offsetX + imageWidth * fitScale - 1, offsetY + imageHeight * fitScale - 1, gridPaint)
            // Normal mode and stroke style are restored so that later lines draw over the overlay.
            gridPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            gridPaint.style = Paint.Style.STROKE
            // 绘制网格
            val dx = imageWidth * fitScale / 5
            val dy = imageHeight * fitScale / 5
            (1..4).forEach {
                canvas.drawLine(offsetX + dx * it - 1, offsetY, offsetX + dx * it + 1, offsetY + imageHeight * fitScale, gridPaint)
                canvas.drawLine(offsetX, offsetY + dy * it - 1, offsetX + imageWidth * fitScale + 1, offsetY + dy * it + 1, gridPaint)
            }
        }
    }

    fun getBitmap(): Bitmap? {
        // Returns null when there is no usable bitmap or when onSizeChanged has not yet sized the
        // image.
        if (bitmap != null && !bitmap!!.isRecycled && imageWidth != 0f && imageHeight != 0f) {
            // 校正坐标
            bitmap?.run {
                // Output has the bitmap's own pixel size; content warped or rotated past its edges
                // is cut off.
                val renderedBitmap = Bitmap.createBitmap(imageWidth.toInt(), imageHeight.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(renderedBitmap)
                // Copies are taken so that rescaling the points leaves the view's own arrays
                // unchanged.
                val srcPoints = this@TransformView.srcPoints.copyOf()
                val dstPoints = this@TransformView.dstPoints.copyOf()
                val matrix = Matrix()
                // Dividing by fitScale turns the frame-pixel corners into bitmap-pixel corners.
                srcPoints.run {
                    forEachIndexed { index, _ ->
                        set(index, get(index) / fitScale)
                    }
                }
                dstPoints.run {
                    forEachIndexed { index, _ ->
                        set(index, get(index) / fitScale)
                    }
                }
                matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4)
                // The ratio is 1 unless rotation enlarged the image; the translation recentres the
                // enlarged image, so a ratio of 1.414 on a 100-pixel width shifts it by -20.7.
                matrix.preScale(scale / fitScale, scale / fitScale)
                matrix.postTranslate(0f + (width.toFloat() * (1 - scale / fitScale)) / 2 , 0f + (height.toFloat() * (1 - scale / fitScale)) / 2 )
                matrix.postRotate(rotation, imageWidth / 2, imageHeight / 2)
                canvas.drawBitmap(this, matrix, maskPaint)
                return renderedBitmap
            }
        }
        return null
    }
}

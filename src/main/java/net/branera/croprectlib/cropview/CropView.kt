/*
 * Holds one bitmap, a crop frame in bitmap pixels and a ModifyState. resetCropRect recomputes the
 * frame, then calls updateMatrix, which builds drawMatrix (bitmap to view pixels) and its inverse
 * from the view size. onDraw maps the frame through drawMatrix to view pixels, and onTouchEvent
 * maps finger positions back through inverseMatrix, so moveBy and resizeCorner edit bitmap pixels.
 * Both resets and drags report the new frame to the listener as a copy. setBitmap, and each rotate
 * or flip while a bitmap is set, replace the shown bitmap and recentre the frame, discarding a
 * dragged one.
 */
package net.branera.croprectlib.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import crop.CroppedData
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import net.branera.croppylib.data.ModifyState
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows a bitmap fitted into the view with a crop frame on top. The frame is kept in bitmap
 * pixels, so the cropped bitmap does not depend on the view size. A corner drag resizes the frame
 * (keeping the aspect ratio when one is set), a drag inside moves it. Rotation and flips change
 * the shown bitmap itself and are recorded in the ModifyState.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * This is the shown bitmap after any rotations and flips, and getCroppedBitmap cuts from it,
     * so frame coordinates refer to the transformed image rather than the one passed to setBitmap.
     */
    private var bitmap: Bitmap? = null
    /**
     * setBitmap replaces it with a fresh state, and each rotate or flip updates it before the
     * bitmap itself is transformed.
     */
    private var modifyState = ModifyState()
    private var aspectRatio: AspectRatio = AspectRatio.ASPECT_FREE

    /** The frame in bitmap pixels. */
    private val cropRect = RectF()
    /**
     * Scales and then translates bitmap pixels into view pixels; inverseMatrix takes touch points
     * the other way. Both stay identity until updateMatrix has run with a bitmap and a view size.
     */
    private val drawMatrix = Matrix()
    private val inverseMatrix = Matrix()
    /**
     * Holds the frame in view pixels. It is refreshed in onDraw and on ACTION_DOWN so that
     * findTouchMode tests against what is on screen.
     */
    private val viewCropRect = RectF()

    private val density = resources.displayMetrics.density
    /**
     * This gap, in view pixels, is kept around the fitted bitmap; e.g. at density 2.0 it is 48 px.
     */
    private val margin = 24 * density
    /**
     * Half the side of the square around each corner that counts as grabbing that corner, in view
     * pixels.
     */
    private val touchThreshold = 24 * density
    /**
     * Smallest frame side a corner drag allows, in bitmap pixels, because resizeCorner works after
     * inverse mapping; it gives way when less room is left.
     */
    private val minCropSize = 32f

    var useShapePreview = false
        set(value) {
            // The invalidate call redraws at once, so the cut-out switches between oval and
            // rectangle without waiting for another change.
            field = value
            invalidate()
        }

    /**
     * Uses alpha 150 of 255, so the area outside the frame is darkened but stays visible.
     */
    private val dimPaint = Paint().apply { color = Color.argb(150, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(160, 255, 255, 255)
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
    }
    private val dimPath = Path()

    private var cropRectChangedListener: ((RectF) -> Unit)? = null

    /**
     * Records what the current gesture grabbed. It is set on ACTION_DOWN and cleared on ACTION_UP
     * or ACTION_CANCEL.
     */
    private var touchMode = TOUCH_NONE
    /**
     * Holds the last touch point in view pixels; each move maps it and the new point to bitmap
     * pixels to get the delta.
     */
    private var lastX = 0f
    private var lastY = 0f

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        // A new bitmap starts from no rotation or flips. A null bitmap leaves an empty frame, and
        // then onDraw draws nothing and onTouchEvent refuses touches.
        modifyState = ModifyState()
        resetCropRect()
    }

    fun setOnCropRectChangedListener(listener: (RectF) -> Unit) {
        cropRectChangedListener = listener
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        // Changing the ratio recentres the frame at its largest size, dropping any frame the user
        // dragged.
        resetCropRect()
    }

    fun getAspectRatio(): AspectRatio = aspectRatio

    fun getModifyState(): ModifyState = modifyState

    /** The frame in bitmap pixels, as a copy. */
    fun getCropRect(): RectF = RectF(cropRect)

    fun rotate(degrees: Int = 90) {
        modifyState = modifyState.rotate(degrees)
        // For 90 degrees the new bitmap has width and height swapped, which is why transformBitmap
        // rebuilds the frame instead of mapping the old one.
        transformBitmap(Matrix().apply { postRotate(degrees.toFloat()) })
    }

    fun flipHorizontal() {
        modifyState = modifyState.flipHorizontal()
        transformBitmap(Matrix().apply { postScale(-1f, 1f) })
    }

    fun flipVertical() {
        modifyState = modifyState.flipVertical()
        transformBitmap(Matrix().apply { postScale(1f, -1f) })
    }

    /** The part of the shown bitmap inside the frame; null while no bitmap is set. */
    fun getCroppedBitmap(): Bitmap? {
        val current = bitmap ?: return null
        if (current.isRecycled) return null
        // Rounds the frame to whole pixels and clamps it inside the bitmap. E.g. a frame from 99.6
        // to 200.4 on a 200 px wide bitmap gives left 100 and width round(100.8) = 101, clamped to
        // 200 - 100 = 100. An empty frame still yields a width of 1.
        val left = cropRect.left.roundToInt().coerceIn(0, current.width - 1)
        val top = cropRect.top.roundToInt().coerceIn(0, current.height - 1)
        val width = cropRect.width().roundToInt().coerceIn(1, current.width - left)
        val height = cropRect.height().roundToInt().coerceIn(1, current.height - top)
        return Bitmap.createBitmap(current, left, top, width, height)
    }

    fun getCroppedData(): CroppedData =
        CroppedData(getCroppedBitmap(), modifyState, getCropRect())

    private fun transformBitmap(matrix: Matrix) {
        val current = bitmap ?: return
        // Filtering smooths the transformed pixels; the frame is then rebuilt because the size may
        // have changed.
        bitmap = Bitmap.createBitmap(current, 0, 0, current.width, current.height, matrix, true)
        resetCropRect()
    }

    /** Puts the largest frame of the chosen ratio in the middle of the bitmap. */
    private fun resetCropRect() {
        val current = bitmap
        if (current == null) {
            cropRect.setEmpty()
        } else {
            val bw = current.width.toFloat()
            val bh = current.height.toFloat()
            if (aspectRatio == AspectRatio.ASPECT_FREE) {
                cropRect.set(0f, 0f, bw, bh)
            } else {
                // Fits the width first and falls back to the height when the frame would be too
                // tall. E.g. a 4000x3000 bitmap with ratio 1 gives w = 4000 and h = 4000 > 3000,
                // so h = w = 3000 and the frame spans 500..3500 by 0..3000.
                val ratio = aspectRatio.width() / aspectRatio.height()
                var w = bw
                var h = w / ratio
                if (h > bh) {
                    h = bh
                    w = h * ratio
                }
                cropRect.set((bw - w) / 2f, (bh - h) / 2f, (bw + w) / 2f, (bh + h) / 2f)
            }
        }
        // The matrix depends on the bitmap size, so it is rebuilt before listeners are told and
        // the view redraws.
        updateMatrix()
        notifyCropRectChanged()
        invalidate()
    }

    private fun notifyCropRectChanged() {
        cropRectChangedListener?.invoke(RectF(cropRect))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The fit depends on the view size, so a layout change only rescales the drawing. The
        // frame needs no change because it is stored in bitmap pixels.
        updateMatrix()
    }

    private fun updateMatrix() {
        val current = bitmap ?: return
        // Before layout the size is 0 and the available size would be negative; onSizeChanged
        // calls again once the view is measured.
        if (width == 0 || height == 0) return
        val availableWidth = width - 2 * margin
        val availableHeight = height - 2 * margin
        // The uniform scale fits the bitmap inside the margins and centres it. E.g. a 1080x1920
        // view, 48 px margin and 4000x3000 bitmap give min(984/4000, 1824/3000) = 0.246, dx =
        // (1080 - 984) / 2 = 48 and dy = (1920 - 738) / 2 = 591. Small bitmaps get a scale above
        // 1.
        val scale = min(availableWidth / current.width, availableHeight / current.height)
        val dx = (width - current.width * scale) / 2f
        val dy = (height - current.height * scale) / 2f
        drawMatrix.reset()
        drawMatrix.postScale(scale, scale)
        drawMatrix.postTranslate(dx, dy)
        drawMatrix.invert(inverseMatrix)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val current = bitmap ?: return
        if (current.isRecycled) return
        canvas.drawBitmap(current, drawMatrix, null)
        // The view-space frame is remapped on every draw, so the cut-out follows drags and matrix
        // changes.
        drawMatrix.mapRect(viewCropRect, cropRect)

        dimPath.reset()
        // With EVEN_ODD, the inner rect or oval becomes a hole in the full-view rect, so only the
        // outside is dimmed.
        dimPath.fillType = Path.FillType.EVEN_ODD
        dimPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (useShapePreview) {
            dimPath.addOval(viewCropRect, Path.Direction.CW)
        } else {
            dimPath.addRect(viewCropRect, Path.Direction.CW)
        }
        canvas.drawPath(dimPath, dimPaint)

        // The oval preview gets only its outline, while the rectangle gets a rule-of-thirds grid
        // of two lines each way. The rectangular border and corners are drawn in both cases.
        if (useShapePreview) {
            canvas.drawOval(viewCropRect, framePaint)
        } else {
            val thirdW = viewCropRect.width() / 3f
            val thirdH = viewCropRect.height() / 3f
            for (i in 1..2) {
                canvas.drawLine(viewCropRect.left + thirdW * i, viewCropRect.top, viewCropRect.left + thirdW * i, viewCropRect.bottom, gridPaint)
                canvas.drawLine(viewCropRect.left, viewCropRect.top + thirdH * i, viewCropRect.right, viewCropRect.top + thirdH * i, gridPaint)
            }
        }
        canvas.drawRect(viewCropRect, framePaint)
        drawCorners(canvas)
    }

    private fun drawCorners(canvas: Canvas) {
        // Corner arms are 16 dp but at most half the shorter side, so the arms of neighbouring
        // corners do not cross on a small frame.
        val length = min(16 * density, min(viewCropRect.width(), viewCropRect.height()) / 2f)
        val r = viewCropRect
        canvas.drawLine(r.left, r.top, r.left + length, r.top, cornerPaint)
        canvas.drawLine(r.left, r.top, r.left, r.top + length, cornerPaint)
        canvas.drawLine(r.right, r.top, r.right - length, r.top, cornerPaint)
        canvas.drawLine(r.right, r.top, r.right, r.top + length, cornerPaint)
        canvas.drawLine(r.left, r.bottom, r.left + length, r.bottom, cornerPaint)
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - length, cornerPaint)
        canvas.drawLine(r.right, r.bottom, r.right - length, r.bottom, cornerPaint)
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - length, cornerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false without a bitmap leaves the touch to the parent.
        if (bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The frame is mapped again before hit testing, since the matrix may have changed
                // since the last draw.
                drawMatrix.mapRect(viewCropRect, cropRect)
                touchMode = findTouchMode(event.x, event.y)
                lastX = event.x
                lastY = event.y
                // Once a corner or the frame is grabbed, this stops a scrolling parent from
                // stealing the drag.
                if (touchMode != TOUCH_NONE) parent?.requestDisallowInterceptTouchEvent(true)
                // Returning false for a touch outside the frame means this view gets no further
                // events of that gesture.
                return touchMode != TOUCH_NONE
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchMode == TOUCH_NONE) return false
                val points = floatArrayOf(lastX, lastY, event.x, event.y)
                // Both points go through the inverse matrix so that dx and dy are in bitmap
                // pixels; a resize uses the absolute bitmap point instead.
                inverseMatrix.mapPoints(points)
                val dx = points[2] - points[0]
                val dy = points[3] - points[1]
                if (touchMode == TOUCH_MOVE) moveBy(dx, dy) else resizeCorner(points[2], points[3])
                lastX = event.x
                lastY = event.y
                notifyCropRectChanged()
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Consumes the end of the gesture only if it started on the frame, then clears the
                // mode for the next ACTION_DOWN.
                val handled = touchMode != TOUCH_NONE
                touchMode = TOUCH_NONE
                return handled
            }
        }
        return false
    }

    private fun findTouchMode(x: Float, y: Float): Int {
        val r = viewCropRect
        fun near(px: Float, py: Float) = abs(x - px) <= touchThreshold && abs(y - py) <= touchThreshold
        // Corners are tested before the inside, in a fixed order. On a frame smaller than twice
        // touchThreshold, the corner zones overlap and the earlier corner, top-left first, wins.
        return when {
            near(r.left, r.top) -> TOUCH_TOP_LEFT
            near(r.right, r.top) -> TOUCH_TOP_RIGHT
            near(r.left, r.bottom) -> TOUCH_BOTTOM_LEFT
            near(r.right, r.bottom) -> TOUCH_BOTTOM_RIGHT
            r.contains(x, y) -> TOUCH_MOVE
            else -> TOUCH_NONE
        }
    }

    private fun moveBy(dx: Float, dy: Float) {
        val current = bitmap ?: return
        // Clamps the shift so the frame stays inside the bitmap; e.g. with left at 10, a dx of -30
        // moves it by only -10.
        val moveX = dx.coerceIn(-cropRect.left, current.width - cropRect.right)
        val moveY = dy.coerceIn(-cropRect.top, current.height - cropRect.bottom)
        cropRect.offset(moveX, moveY)
    }

    /**
     * Moves the dragged corner to (x, y) in bitmap pixels while the opposite corner stays put. With
     * a fixed ratio the frame takes the larger of the two sizes the point asks for, then shrinks to
     * fit the bitmap.
     */
    private fun resizeCorner(x: Float, y: Float) {
        val current = bitmap ?: return
        // The anchor is the corner opposite the grabbed one and stays fixed during the drag.
        val anchorX = if (touchMode == TOUCH_TOP_LEFT || touchMode == TOUCH_BOTTOM_LEFT) cropRect.right else cropRect.left
        val anchorY = if (touchMode == TOUCH_TOP_LEFT || touchMode == TOUCH_TOP_RIGHT) cropRect.bottom else cropRect.top
        // These give the side of the anchor the dragged corner lies on: -1 means left or up.
        val dirX = if (anchorX == cropRect.right) -1f else 1f
        val dirY = if (anchorY == cropRect.bottom) -1f else 1f
        // Room from the anchor to the bitmap edge in the drag direction caps each side.
        val maxW = if (dirX < 0) anchorX else current.width - anchorX
        val maxH = if (dirY < 0) anchorY else current.height - anchorY
        // Measures how far the finger is past the anchor, made positive by the direction. A finger
        // crossing the anchor gives a negative value that is lifted to the minimum, so the frame
        // does not flip. Using min(minCropSize, maxW) keeps the range valid when less than 32 px
        // of room is left.
        var w = ((x - anchorX) * dirX).coerceIn(min(minCropSize, maxW), maxW)
        var h = ((y - anchorY) * dirY).coerceIn(min(minCropSize, maxH), maxH)
        if (aspectRatio != AspectRatio.ASPECT_FREE) {
            val ratio = aspectRatio.width() / aspectRatio.height()
            // Grows the shorter side to match the ratio. E.g. with ratio 2, w = 300 and h = 100,
            // w/h = 3 > 2, so h becomes 150. The two caps that follow shrink both sides back
            // within the room.
            if (w / h > ratio) h = w / ratio else w = h * ratio
            if (w > maxW) {
                w = maxW
                h = w / ratio
            }
            if (h > maxH) {
                h = maxH
                w = h * ratio
            }
        }
        // Rebuilds the frame from the fixed anchor. The max(.., 1f) keeps at least a 1 px frame
        // when the room is zero.
        val left = if (dirX < 0) anchorX - w else anchorX
        val top = if (dirY < 0) anchorY - h else anchorY
        cropRect.set(left, top, left + max(w, 1f), top + max(h, 1f))
    }

    companion object {
        /**
         * Only TOUCH_NONE means nothing is grabbed, TOUCH_MOVE drags the whole frame, and the
         * other four name the grabbed corner for resizeCorner.
         */
        private const val TOUCH_NONE = 0
        private const val TOUCH_MOVE = 1
        private const val TOUCH_TOP_LEFT = 2
        private const val TOUCH_TOP_RIGHT = 3
        private const val TOUCH_BOTTOM_LEFT = 4
        private const val TOUCH_BOTTOM_RIGHT = 5
    }
}

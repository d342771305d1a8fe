/*
 * Shows an original bitmap centred in the left half of the view and a filtered bitmap centred in
 * the right half, drawn through a masked layer. Each bitmap has its own matrix. Pans and clamps
 * translate both matrices by the same amount, and zooms scale both by the same factor about
 * matching points. displayRect holds only the original image's screen bounds, and it drives the
 * pan limits and clamps.
 */
package net.branera.billinguilib.fragment.purchase.header

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import app.image2.ifNotRecycled

import kotlin.math.min

class HeaderView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, set, defStyleAttr) {
    private var imageBitmap: Bitmap? = null
    private var filteredBitmap: Bitmap? = null
    /**
     * The scale at which the original just fits the left half. onScale zooms back up to it when a
     * pinch goes below.
     */
    private var minScale: Float = 0f
    /**
     * Set during a pinch and cleared on the next down event, so scroll events are ignored for the
     * rest of that gesture.
     */
    private var scaling = false
    private var touchLocked = false
    private var onViewChangedListener: (() -> Unit)? = null

    private val matrixValues: FloatArray = FloatArray(9)

    private val imageMatrix = Matrix()
    private val filteredMatrix: Matrix = Matrix()

    /**
     * The right half of the view. The filtered image is clipped to it, and whether the zoom focus
     * falls inside it chooses the pivots.
     */
    private val clipRect: RectF = RectF()
    private val viewRect: RectF = RectF()
    private val imageRect: RectF = RectF()
    private val displayRect: RectF = RectF()

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val srcInMode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    private val gestureDetector: GestureDetector
    private val scaleDetector: ScaleGestureDetector

    var freeUser: Boolean = true

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                if (scaling) scaling = false
                return super.onDown(e)
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (scaling) return false
                // Pans horizontally only if the original's right edge stays past the midline and
                // its left edge stays left of 0. At the fitted position left is 0 and right is the
                // midline, so no horizontal pan is possible.
                if (displayRect.right - distanceX > clipRect.left && displayRect.left - distanceX < 0) {
                    imageMatrix.postTranslate(-distanceX, 0f)
                    filteredMatrix.postTranslate(-distanceX, 0f)
                }
                // The same test applies vertically against the top of the view and the full view
                // height.
                if (displayRect.bottom - distanceY > clipRect.height() && displayRect.top - distanceY < 0) {
                    imageMatrix.postTranslate(0f, -distanceY)
                    filteredMatrix.postTranslate(0f, -distanceY)
                }
                imageMatrix.mapRect(displayRect, imageRect)
                onViewChangedListener?.invoke()
                invalidate()
                return true
            }
        })

        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scaling = true
                zoomAt(detector.scaleFactor, detector.focusX, detector.focusY)
                imageMatrix.getValues(matrixValues)
                // minRect is the current x scale. For example, with minScale 0.4, a pinch down to
                // 0.3 zooms by 0.4/0.3 and lands back on 0.4.
                val minRect = matrixValues[Matrix.MSCALE_X]
                if (minRect < minScale) {
                    zoomAt(minScale / minRect, detector.focusX, detector.focusY)
                }
                onViewChangedListener?.invoke()
                return true
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //save canvas states
        canvas.saveLayer(viewRect, null, Canvas.ALL_SAVE_FLAG)
        //draw the mask area
        maskPaint.xfermode = null
        // A default Paint is opaque black, so this fills the whole view as the mask.
        canvas.drawRect(viewRect, maskPaint)
        maskPaint.xfermode = srcInMode
        // This inner layer is composited back with SRC_IN, so its pixels are kept only where the
        // mask was drawn.
        canvas.saveLayer(viewRect, maskPaint, Canvas.ALL_SAVE_FLAG)
        //draw the original image onto the mask
        imageBitmap.ifNotRecycled { canvas.drawBitmap(it, imageMatrix, null) }
        //clip off the filtered rect
        canvas.clipRect(clipRect)
        //draw the filtered image
        filteredBitmap.ifNotRecycled { canvas.drawBitmap(it, filteredMatrix, null) }
        //restore
        canvas.restore()
        // The two restores match the two saveLayer calls. The clip set inside the inner layer is
        // dropped with it.
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewRect.left = 0f
        viewRect.right = measuredWidth.toFloat()
        viewRect.top = 0f
        viewRect.bottom = measuredHeight.toFloat()
        clipRect.left = viewRect.right / 2
        clipRect.right = viewRect.right
        clipRect.top = viewRect.top
        clipRect.bottom = viewRect.bottom
        // Refits both images to the new size. Any fit done before layout used an empty viewRect.
        fitImage()
        fitFilteredImage()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        if (touchLocked) return super.onTouchEvent(event)
        if (!viewRect.contains(event.x, event.y)) {
            return super.onTouchEvent(event)
        }
        // If either detector returns false, the event is consumed here. Only when both return true
        // does View's default handling run.
        if(!scaleDetector.onTouchEvent(event)){
            return true
        }
        if(!gestureDetector.onTouchEvent(event)){
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun fitFilteredImage() {
        val bitmap = this.filteredBitmap ?: return
        val scale = min(((viewRect.width()) / 2) / bitmap.width,
                viewRect.height() / bitmap.height)
        filteredMatrix.setScale(scale, scale)
        // Scales the filtered bitmap to fit half the width and the full height, then centres it in
        // the right half. For example, an 800x400 view and a 1000x500 bitmap give scale 0.4, a
        // size of 400x200 and an offset of (400, 100).
        filteredMatrix.postTranslate(((viewRect.width() - (bitmap.width * scale)) / 2) + viewRect.width() / 4, ((viewRect.height() - (bitmap.height * scale)) / 2))
        invalidate()
    }

    private fun fitImage() {
        val bitmap = this.imageBitmap ?: return
        imageRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        updateMinScale()
        imageMatrix.setScale(minScale, minScale)
        // Does the same fit for the original but centres it in the left half. The example above
        // gives an offset of (0, 100).
        imageMatrix.postTranslate(((viewRect.width() - (bitmap.width * minScale)) / 2) - viewRect.width() / 4, (viewRect.height() - (bitmap.height * minScale)) / 2)
        imageMatrix.mapRect(displayRect, imageRect)
        invalidate()
    }

    private fun constrainHorizontal() {
        // If the original's right edge falls left of the midline, both images shift right to meet
        // it. Otherwise, a left edge past 0 is pulled back to 0.
        if (displayRect.right < clipRect.left) {
            imageMatrix.postTranslate(-(displayRect.right - clipRect.left), 0f)
            filteredMatrix.postTranslate(-(displayRect.right - clipRect.left), 0f)
        } else if (displayRect.left > 0) {
            imageMatrix.postTranslate(-displayRect.left, 0f)
            filteredMatrix.postTranslate(-displayRect.left, 0f)
        }
    }

    private fun constrainVertical() {
        // If the original's bottom sits above the view's bottom, both images move down to it.
        // Otherwise, a top edge below the view's top is moved up to it.
        if (displayRect.bottom < clipRect.height()) {
            imageMatrix.postTranslate(0f, -(displayRect.bottom - clipRect.height()))
            filteredMatrix.postTranslate(0f, -(displayRect.bottom - clipRect.height()))
        } else if (displayRect.top > 0) {
            imageMatrix.postTranslate(0f, -displayRect.top)
            filteredMatrix.postTranslate(0f, -displayRect.top)
        }
    }

    fun setAppProStatus(appPro: Boolean) {
        this.freeUser = !appPro
    }

    fun setFilteredBitmap(bitmap: Bitmap?) {
        filteredBitmap = bitmap
        // Also refits the original, so both halves go back to their fitted positions.
        // setImageBitmap refits only the original.
        fitImage()
        fitFilteredImage()
        invalidate()
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        imageBitmap = bitmap
        fitImage()
        invalidate()
    }

    fun setOnViewChangedListener(onViewChangedListener: () -> Unit) {
        this.onViewChangedListener = onViewChangedListener
    }

    private fun zoomAt(scale: Float, x: Float, y: Float) {
        // Maps the focus into each half. In an 800-wide view, a focus at 600 scales the filtered
        // image about 600 and the original about 200. A focus at 100 uses 500 and 100.
        val clipCenterX = if (clipRect.contains(x, y)) {
            0f
        }else{
            -clipRect.width()
        }
        val unfilteredCenterX = if (clipRect.contains(x, y)) {
            clipRect.width()
        }else{
            0f
        }

        filteredMatrix.postScale(scale, scale, x - clipCenterX, y)
        imageMatrix.postScale(scale, scale, x - unfilteredCenterX, y)

        // Mapped once before the clamps, which read displayRect, and again after, because the
        // clamps move imageMatrix.
        imageMatrix.mapRect(displayRect, imageRect)
        constrainHorizontal()
        constrainVertical()
        imageMatrix.mapRect(displayRect, imageRect)
        invalidate()
    }

    private fun updateMinScale() {
        val bitmap: Bitmap = imageBitmap ?: return
        minScale = min(((viewRect.width()) / 2) / bitmap.width, (viewRect.height()) / bitmap.height)
    }
}

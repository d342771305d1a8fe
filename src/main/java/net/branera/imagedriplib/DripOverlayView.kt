package net.branera.imagedriplib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.billing.Resource
import app.gesture2.BackgroundGestureHandler
import app.gesture2.GestureRouter
import app.gesture2.OverlayGestureHandler
import background.BackgroundBitmapResult
import bitmaputil.coverImageCenter
import bitmaputil.cutOutSubject
import bitmaputil.drawGradient
import bitmaputil.fitImageCenterInView
import bitmaputil.gradientDrawable
import bitmaputil.rotateLayer
import bitmaputil.scaleLayer
import bitmaputil.scrollLayer
import drip.load.DripBitmapResult
import io.reactivex.Observable
import net.branera.imagedriplib.view.drip.colorpicker.DripColor
import segment.SegmentationResult

/**
 * Shows the drip composition over the photo: the background (a background image, optionally
 * colored, or the original photo while none is chosen), the drip shadow and drip image, and on top
 * the subject cut out of the photo by the segmentation mask. Touches move, pinch and rotate the
 * drip while the overlay tab is active and the background while the background tab is active.
 *
 * All layers are kept in the photo's own pixel space; [imageMatrix] fits that space into the view,
 * [drawMatrix] places the drip and [backgroundMatrix] the background, so the saved picture is the
 * same composition at the photo's full size.
 */
class DripOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    OverlayGestureHandler.OverlayGestureListener,
    BackgroundGestureHandler.BackgroundGestureListener {

    private var sourceBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    private var subjectBitmap: Bitmap? = null
    private var subjectRect: RectF? = null

    private var dripBitmap: Bitmap? = null
    private var shadowBitmap: Bitmap? = null
    private var backgroundBitmap: Bitmap? = null
    private var selectedColor: DripColor? = null

    /** Photo pixels to view pixels, centred and fitted. */
    private val imageMatrix = Matrix()
    /** Drip bitmap pixels to photo pixels. */
    private val drawMatrix = Matrix()
    /** Background bitmap pixels to photo pixels. */
    private val backgroundMatrix = Matrix()
    private var restoredDrawMatrix = false

    private var segmentationType = DripSegmentationType.DRIP_OVERLAY
    private val gestureRouter = GestureRouter(this)

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val tintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Renders the composition at the photo's size. It fails when no segmented photo has been set.
     */
    val resultBitmapObservable: Observable<Resource<Bitmap>>
        get() {
            val layers = snapshot()
            return Observable.fromCallable { Resource.success(renderResult(layers)) }
        }

    fun setCompletedSegmentationResult(result: SegmentationResult.Success?) {
        if (result == null) return
        sourceBitmap = result.sourceBitmap
        maskBitmap = result.maskBitmap
        subjectRect = RectF(result.segmentedBitmapRect)
        // The cut-out is rebuilt from the mask so a later mask edit gives the same kind of result.
        subjectBitmap = cutOutSubject(sourceBitmap, maskBitmap) ?: result.resultBitmap
        imageMatrix.fitImageCenterInView(sourceBitmap, width, height)
        resetDripMatrix()
        resetBackgroundMatrix()
        invalidate()
    }

    fun setEditedMaskBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        maskBitmap = bitmap
        subjectBitmap = cutOutSubject(sourceBitmap, maskBitmap) ?: subjectBitmap
        invalidate()
    }

    fun setDripLoadResult(result: DripBitmapResult?) {
        val newDrip = result?.dripBitmapItem?.bitmap
        val sizeChanged = newDrip?.width != dripBitmap?.width || newDrip?.height != dripBitmap?.height
        dripBitmap = newDrip
        shadowBitmap = result?.shadowBitmapItem?.bitmap
        // A drip of another size starts fitted on the subject again; the same size keeps its place.
        if (sizeChanged && !restoredDrawMatrix) resetDripMatrix()
        restoredDrawMatrix = false
        invalidate()
    }

    /**
     * A new background drops the selected color; the caller selects it again when the background
     * can be colored.
     */
    fun setBackgroundLoadResult(result: BackgroundBitmapResult?) {
        backgroundBitmap = result?.backgroundBitmapItem?.getBitmap()
        selectedColor = null
        resetBackgroundMatrix()
        invalidate()
    }

    fun setSelectedColor(color: DripColor?) {
        selectedColor = color
        invalidate()
    }

    fun setCurrentSegmentationType(type: DripSegmentationType) {
        segmentationType = type
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the overlay and background layers can be moved.
        val type = when (segmentationType) {
            DripSegmentationType.DRIP_OVERLAY -> DripSegmentationType.DRIP_OVERLAY
            DripSegmentationType.DRIP_BACKGROUND, DripSegmentationType.DRIP_COLOR -> DripSegmentationType.DRIP_BACKGROUND
            DripSegmentationType.STICKER -> return false
        }
        if (sourceBitmap == null) return false
        gestureRouter.getRotateDetector(type).onTouchEvent(event)
        gestureRouter.getScaleDetector(type).onTouchEvent(event)
        gestureRouter.getGestureDetector(type).onTouchEvent(event)
        return true
    }

    override fun onOverlayScroll(distanceX: Float, distanceY: Float) {
        drawMatrix.scrollLayer(imageMatrix, distanceX, distanceY)
        invalidate()
    }

    override fun onOverlayScale(detector: ScaleGestureDetector) {
        drawMatrix.scaleLayer(imageMatrix, detector.scaleFactor, detector.focusX, detector.focusY)
        invalidate()
    }

    override fun onOverlayRotate(angle: Float) {
        if (drawMatrix.rotateLayer(angle, dripBitmap)) invalidate()
    }

    override fun onBackgroundScroll(distanceX: Float, distanceY: Float) {
        backgroundMatrix.scrollLayer(imageMatrix, distanceX, distanceY)
        invalidate()
    }

    override fun onBackgroundScale(detector: ScaleGestureDetector) {
        backgroundMatrix.scaleLayer(imageMatrix, detector.scaleFactor, detector.focusX, detector.focusY)
        invalidate()
    }

    override fun onBackgroundRotate(angle: Float) {
        if (backgroundMatrix.rotateLayer(angle, backgroundBitmap)) invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        imageMatrix.fitImageCenterInView(sourceBitmap, width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layers = snapshot()
        if (layers.source == null) return
        canvas.save()
        canvas.concat(imageMatrix)
        canvas.clipRect(0f, 0f, layers.source.width.toFloat(), layers.source.height.toFloat())
        drawLayers(canvas, layers)
        canvas.restore()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState() ?: return null
        return DripOverlayViewState(superState).also {
            it.imageMatrix.set(imageMatrix)
            it.drawMatrix.set(drawMatrix)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is DripOverlayViewState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        imageMatrix.set(state.imageMatrix)
        drawMatrix.set(state.drawMatrix)
        // The restored drip placement is kept when the same drip is loaded again.
        restoredDrawMatrix = true
    }

    private class Layers(
        val source: Bitmap?,
        val subject: Bitmap?,
        val drip: Bitmap?,
        val shadow: Bitmap?,
        val background: Bitmap?,
        val color: DripColor?,
        val drawMatrix: Matrix,
        val backgroundMatrix: Matrix
    )

    private fun snapshot() = Layers(
        sourceBitmap, subjectBitmap, dripBitmap, shadowBitmap, backgroundBitmap, selectedColor,
        Matrix(drawMatrix), Matrix(backgroundMatrix)
    )

    private fun renderResult(layers: Layers): Bitmap {
        val source = layers.source ?: throw IllegalStateException("No segmented image to render")
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        drawLayers(Canvas(result), layers)
        return result
    }

    /**
     * Draws every layer in photo pixels: background, drip shadow, drip, then the subject.
     */
    private fun drawLayers(canvas: Canvas, layers: Layers) {
        val source = layers.source ?: return
        val bounds = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())

        val background = layers.background
        val color = layers.color
        when {
            background != null -> {
                val saveCount = canvas.saveLayer(bounds, null)
                canvas.drawBitmap(background, layers.backgroundMatrix, bitmapPaint)
                // A selected color tints the background image where it is drawn.
                if (color != null) drawColor(canvas, bounds, color, tintPaint)
                canvas.restoreToCount(saveCount)
            }
            color != null -> drawColor(canvas, bounds, color, null)
            else -> canvas.drawBitmap(source, 0f, 0f, bitmapPaint)
        }

        layers.shadow?.let { canvas.drawBitmap(it, layers.drawMatrix, bitmapPaint) }
        layers.drip?.let { canvas.drawBitmap(it, layers.drawMatrix, bitmapPaint) }
        layers.subject?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    }

    /** The color's gradient over [bounds]; with [paint] it is drawn through a layer with that paint's blend mode. */
    private fun drawColor(canvas: Canvas, bounds: RectF, color: DripColor, paint: Paint?) {
        val gradient = gradientDrawable(color.colorList, color.angle) ?: return
        canvas.drawGradient(gradient, bounds, paint)
    }

    /**
     * Scales the drip to cover the subject's bounds (or the whole photo without them), centred on
     * them, so it reaches around the subject drawn over it.
     */
    private fun resetDripMatrix() {
        val drip = dripBitmap ?: return
        val source = sourceBitmap ?: return
        val target = subjectRect?.takeIf { !it.isEmpty }
            ?: RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        val scale = maxOf(target.width() / drip.width, target.height() / drip.height)
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate(target.centerX() - drip.width * scale / 2f, target.centerY() - drip.height * scale / 2f)
    }

    /**
     * Scales the background to cover the whole photo, centred, cropping what sticks out.
     */
    private fun resetBackgroundMatrix() {
        val background = backgroundBitmap ?: return
        val source = sourceBitmap ?: return
        backgroundMatrix.coverImageCenter(background, source)
    }
}

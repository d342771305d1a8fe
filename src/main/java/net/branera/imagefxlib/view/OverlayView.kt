package net.branera.imagefxlib.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.fx2.FxItemState
import extensions.dispose
import extensions.copy
import fxloader.FxImageLoader
import fxloader.FxImageResult
import imageutil2.scale
import imageutil2.withBitmap
import kotlin.math.max
import kotlin.math.min
import net.branera.billinglib.Status
import net.branera.imagefxlib.japper.FXBlendMode
import net.branera.imagefxlib.japper.FXScaleType
import app.gesture.RotateGestureDetector

class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var subscription: io.reactivex.disposables.Disposable? = null
    private var fxLoadResult: FxItemState? = null
    private var loadResult: FxImageResult? = null
    private val imageLoader: FxImageLoader
    private var hardwareAccelerated = false

    private var imageBitmap: Bitmap? = null
    private var overlayBitmap: Bitmap? = null
    private var viewWidth = 0f
    private var viewHeight = 0f

    private val imageMatrix = Matrix()
    private val matrixValues = FloatArray(9)
    private val overlayRect = RectF()
    private val fitMatrix = Matrix()
    private val imageRect = RectF()
    private val displayRect = RectF()
    private var viewRect = RectF()
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var overlayVisible = true
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * This returns the shared matrixValues array, which is refilled on every read, so copy it if
     * it must outlive later gestures.
     */
    val overlayMatrixValues: FloatArray
        get() {
            imageMatrix.getValues(matrixValues)
            return matrixValues
        }

    private val inverseMatrix = Matrix()
    private val touchPoint = FloatArray(2)
    private var minScale = 1f
    private var maxScale = 1f
    private val centerPoint = FloatArray(2)

    private val gestureDetector: GestureDetector
    private val scaleDetector: ScaleGestureDetector
    private val rotationDetector: RotateGestureDetector

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event is what lets the detector deliver the scroll events that follow.
        override fun onDown(event: MotionEvent): Boolean = true

        override fun onScroll(event: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Scroll distances are the old position minus the new one, so they are negated.
            imageMatrix.postTranslate(-distanceX, -distanceY)
            invalidate()
            return true
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // preScale takes its pivot in overlay bitmap coordinates, so the focus point is first
            // mapped back through the inverse.
            inverseMatrix.reset()
            imageMatrix.invert(inverseMatrix)
            touchPoint[0] = detector.focusX
            touchPoint[1] = detector.focusY
            inverseMatrix.mapPoints(touchPoint)
            imageMatrix.preScale(detector.scaleFactor, detector.scaleFactor, touchPoint[0], touchPoint[1])

            // limit the scaling so that it does not get too small or large
            val scale = imageMatrix.scale
            // Scaling by the ratio lands exactly on the limit around the same pivot. For example,
            // scale 0.15 with minScale 0.2 is pre-scaled by 1.33.
            if (scale < minScale) {
                imageMatrix.preScale(minScale / scale, minScale / scale, touchPoint[0], touchPoint[1])
            } else if (scale > maxScale) {
                imageMatrix.preScale(maxScale / scale, maxScale / scale, touchPoint[0], touchPoint[1])
            }
            invalidate()
            return true
        }
    }

    private val rotationListener = object : RotateGestureDetector.SimpleRotateListener() {
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            // we compute the center of the overlay and this is our rotation origin
            // (the overlay was not necessarily dropped at the center of the image so we have to compute it)
            centerPoint[0] = overlayRect.centerX()
            centerPoint[1] = overlayRect.centerY()
            // postRotate takes its pivot in view coordinates, so the overlay centre is mapped
            // forward through the matrix.
            imageMatrix.mapPoints(centerPoint)
            imageMatrix.postRotate(-detector.getRotationDegrees(), centerPoint[0], centerPoint[1])
            invalidate()
            return true
        }
    }

    init {
        gestureDetector = GestureDetector(context, gestureListener)
        scaleDetector = ScaleGestureDetector(context, scaleListener)
        rotationDetector = RotateGestureDetector(context, rotationListener)

        this.imageLoader = FxImageLoader(context)
    }

    //region events

    override fun onDraw(canvas: Canvas) {
        // This stays false until the first draw, so blend modes set before then take the
        // non-accelerated layer branch.
        hardwareAccelerated = canvas.isHardwareAccelerated

        // limit the rendering to the rectangle that the image can cover after transformation
        // that way there is no waste (overdraw)
        canvas.clipRect(displayRect)

        // draw the image first
        imageBitmap.withBitmap { canvas.drawBitmap(it, fitMatrix, imagePaint) }

        // then the overlay on top
        if (overlayVisible) {
            overlayBitmap.withBitmap { canvas.drawBitmap(it, imageMatrix, overlayPaint) }
        }
    }

    override fun onDetachedFromWindow() {
        subscription.dispose()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // update which portion of view we are going to use as the target rectangle to draw the image into
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // This sets left, top, right and bottom through the RectF set operator.
        viewRect[0f, 0f, viewWidth] = viewHeight

        // update the fit matrix (mapping from image size to view size)
        updateImageFit()

        // update transform so overlay is initially fit
        updateOverlayFit()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // we detect multiple gestures independently and combine the results
            // (we do not use "else" branches)
            val scaleResult = scaleDetector.onTouchEvent(event)
            val gestureResult = gestureDetector.onTouchEvent(event)
            val rotationResult = rotationDetector.onTouchEvent(event)
            return scaleResult || gestureResult || rotationResult
        }
        return false
    }

    //endregion

    //region functions

    fun setBlendMode(blendMode: BlendMode) {
        // Paint.blendMode needs API 29 and is not guarded here. The Porter-Duff mode is cleared so
        // only the blend mode applies.
        overlayPaint.xfermode = null
        overlayPaint.blendMode = blendMode
        setLayerType(LAYER_TYPE_HARDWARE, null)
        invalidate()
    }

    fun setFxBlendMode(fxBlendMode: FXBlendMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Paint.blendMode exists only from API 29, so the reset is guarded.
            overlayPaint.blendMode = null
        }
        overlayPaint.xfermode = fxBlendMode.porterDuff

        // This reduces to "not accelerated, or below API 28". On accelerated devices from API 28,
        // the current layer type is kept.
        if (!hardwareAccelerated || (hardwareAccelerated && Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
            if (fxBlendMode.isSoftwareLayerTypeNeeded()) {
                println("samed layerType software")
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            } else {
                println("samed layerType hardware")
                setLayerType(LAYER_TYPE_HARDWARE, null)
            }
        }

        invalidate()
    }

    fun setOverlayVisible(visible: Boolean) {
        overlayVisible = visible
        invalidate()
    }

    fun setFxLoadResult(fxLoadResult: FxItemState?, fs: FloatArray?) {
        this.fxLoadResult = fxLoadResult

        // This makes the same layer choice as setFxBlendMode, driven by the item's own blend mode.
        fxLoadResult?.getFxItem()?.blendMode?.run {
            overlayPaint.xfermode = porterDuff

            if (!hardwareAccelerated || (hardwareAccelerated && Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
                if (isSoftwareLayerTypeNeeded()) {
                    println("samed layerType software")
                    setLayerType(LAYER_TYPE_SOFTWARE, null)
                } else {
                    println("samed layerType hardware")
                    setLayerType(LAYER_TYPE_HARDWARE, null)
                }
            }
        }

        // drop the previous load before starting a new one
        subscription.dispose()

        // Only loaded results pass the filter, and non-success statuses are ignored.
        subscription = imageLoader.load(fxLoadResult)
            .filter { it.isLoaded }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                when (it.status) {
                    Status.SUCCESS -> {
                        loadResult = it.data!!

                        overlayBitmap = loadResult?.image?.bitmap
                        // updateOverlayFit resets the matrix and zoom limits, so the saved values
                        // in fs must be applied after it. Matrix.setValues needs at least nine
                        // entries.
                        updateOverlayFit()
                        fs?.run {
                            imageMatrix.setValues(this)
                            invalidate()
                        }
                    }
                    else -> {}
                }
            }
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        imageBitmap = bitmap
        updateImageFit()
        invalidate()
    }

    fun setOverlayAlpha(alpha: Int) {
        overlayPaint.alpha = alpha
        invalidate()
    }

    //endregion

    val result: Bitmap?
        get() {
            // Bitmap.createBitmap rejects zero sizes, so a missing image or an empty rect yields
            // null.
            if (imageBitmap == null ||
                imageRect.width() == 0f ||
                imageRect.height() == 0f) {
                return null
            }

            val resultCanvas = Canvas()
            // Each read allocates a new bitmap at the image's own pixel size, not the view size.
            val resultBitmap = Bitmap.createBitmap(imageRect.width().toInt(), imageRect.height().toInt(), Bitmap.Config.ARGB_8888)
            resultCanvas.setBitmap(resultBitmap)

            // we handle the overlay bitmap as if it was the "screen" -> it was drawn once after the image
            // when we render to the result bitmap, we have to apply the same transformations to the overlay to have the same look
            val overlayScreenMatrix = imageMatrix.copy()

            // the transform we had to this point places pixels in the screen space
            // we instead want to place them in the image bitmap space so we can re-create the same transformation from scratch
            // this has to be applied only once to mimic the onDraw() process
            imageBitmap.withBitmap { resultCanvas.drawBitmap(it, 0f, 0f, imagePaint) }
            val inverseFitMatrix = Matrix()
            fitMatrix.invert(inverseFitMatrix)
            // For example, with fitRatio 0.5 and fitDx 0, an overlay edge at view x 100 lands at x
            // 200 in the result.
            overlayScreenMatrix.postConcat(inverseFitMatrix)
            overlayBitmap.withBitmap { resultCanvas.drawBitmap(it, overlayScreenMatrix, overlayPaint) }
            return resultBitmap
        }

    private fun updateImageFit() {
        val imageWidth = imageBitmap?.width?.toFloat() ?: 0f
        val imageHeight = imageBitmap?.height?.toFloat() ?: 0f
        imageRect[0f, 0f, imageWidth] = imageHeight
        // This is a contain fit. A 1080x1920 view and a 2000x1000 image give min(0.54, 1.92) =
        // 0.54, so the image is 1080x540 with fitDy 690.
        val fitRatio = min(viewRect.width() / imageRect.width(), viewRect.height() / imageRect.height())
        val fitDx = (viewRect.width() - imageRect.width() * fitRatio) / 2
        val fitDy = (viewRect.height() - imageRect.height() * fitRatio) / 2
        fitMatrix.setScale(fitRatio, fitRatio)
        fitMatrix.postTranslate(fitDx, fitDy)
        // onDraw clips to displayRect, so overlay parts outside the image are not shown.
        fitMatrix.mapRect(displayRect, imageRect)
        invalidate()
    }

    private fun updateOverlayFit() {
        val overlayWidth = overlayBitmap?.width?.toFloat() ?: 0f
        val overlayHeight = overlayBitmap?.height?.toFloat() ?: 0f
        overlayRect[0f, 0f, overlayWidth] = overlayHeight

        // FILL covers the whole view, while other types fit within the view divided by 1.8. A
        // 1080x1920 view and a 500x500 overlay give min(1.2, 2.13) = 1.2, so the overlay is
        // 600x600 at (240, 660).
        val scale = when (fxLoadResult?.getFxItem()?.scaleType) {
            FXScaleType.FILL -> max(
                viewRect.width() / overlayRect.width(),
                viewRect.height() / overlayRect.height()
            )
             else -> min(
                viewRect.width() / 1.8f / overlayRect.width(),
                viewRect.height() / 1.8f / overlayRect.height()
            )
        }

        // Zoom stays between 0.1x and 5x of the fit scale, for example 0.12 to 6.0 for scale 1.2.
        minScale = scale * 0.1f
        maxScale = scale * 5.0f
        val fitDx = (viewRect.width() - overlayRect.width() * scale) / 2
        val fitDy = (viewRect.height() - overlayRect.height() * scale) / 2
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(fitDx, fitDy)
        invalidate()
    }

    companion object
}

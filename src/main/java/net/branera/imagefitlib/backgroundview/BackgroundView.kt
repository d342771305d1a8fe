/*
 * Shows a source bitmap over a chosen background (solid color, linear gradient, tiled texture or a
 * blurred bitmap) inside a centered frame of the selected aspect ratio, and lets the user pan,
 * pinch and double-tap to place the image. Resizes and aspect-ratio changes rebuild viewBounds
 * first, then refit the image through transformMatrix and re-cover the blur through fitMatrix.
 * onDraw clips to that frame and paints background, image and snap guides in that order. Touch
 * events go through a scale detector and a gesture detector that edit transformMatrix, while
 * SnapHelper switches the guide flags. getResultData repeats the same layers into an offscreen
 * bitmap sized from the image's pixels.
 */
package net.branera.imagefitlib.backgroundview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import background.BackgroundModel
import blur.BlurProcessor
import extensions.copy
import extensions.dispose
import extensions.scaleOf
import app.graphics.endPoint
import app.image2.ifNotRecycled
import app.graphics.startPoint
import app.background.ColorIds
import app.background.DimenIds
import app.background.ImageBackgroundResultData
import kotlin.math.max
import kotlin.math.min
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import app.config.TextureSelection
import snap.SnapHelper
import app.texture2.TextureLoadDispatcher

class BackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Measured size from onSizeChanged; computeViewBounds centers the frame inside this whole
     * area.
     */
    private var viewWidth: Float = 0.0f
    private var viewHeight: Float = 0.0f
    /**
     * The user's image; imageBounds holds its size in bitmap pixels with the top-left corner at
     * 0,0.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Filled asynchronously by applyBlur and drawn through fitMatrix, never through
     * transformMatrix.
     */
    private var blurBitmap: Bitmap? = null
    private var imageDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Set by the SnapHelper listeners while panning and cleared in onTouchEvent on ACTION_UP or
     * ACTION_CANCEL.
     */
    private var showHorizontalGuide = false
    private var showVerticalGuide = false
    private val snapLength = resources.getDimensionPixelSize(DimenIds.size_snap_length)
    private val snapStroke = resources.getDimensionPixelSize(DimenIds.size_snap_stroke)


    /**
     * Product of the factors accepted by scaleBy; fitViewInternal and fillViewInternal apply it
     * around the image center before fitting.
     */
    private var scale = 1.0f
    private var fitMatrix = Matrix()
    private var blurProcessor = BlurProcessor()
    /**
     * Maps bitmap coordinates to view coordinates; pinch, pan, fit, fill, scaleBy and state
     * restore all write it.
     */
    private val transformMatrix = Matrix()
    private val imageBounds = RectF()
    /**
     * The aspect-ratio frame in view pixels; drawing is clipped to it and the result is cut from
     * it.
     */
    private val viewBounds = RectF()

    private var aspectRatio: AspectRatio = AspectRatio.ASPECT_INS_1_1
    private var backgroundModel: BackgroundModel = SingleColorModel()

    private val imageLoader = TextureLoadDispatcher(context)
    private val colorPaint: Paint = Paint().apply { isAntiAlias = true }
    private val gradientPaint: Paint = Paint().apply { isAntiAlias = true }
    private val shaderPaint: Paint = Paint().apply { isAntiAlias = true }
    private val guidePaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.FILL
        strokeWidth = snapStroke.toFloat()
    }
    private val bitmapPaint: Paint = Paint().apply { isAntiAlias = true }
    private val snapHelper = SnapHelper(resources.getDimensionPixelSize(DimenIds.size_snap_threshold)).apply {
        setOnVerticalSnapListener { showVerticalGuide = it }
        setOnHorizontalSnapListener { showHorizontalGuide = it }
    }

    /**
     * Reused by onScale so that no matrix or array is allocated per touch event.
     */
    private val tempMatrix = Matrix()
    private val tempPoints = FloatArray(2)


    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Pan or pinch sets IDLE, so the next double tap fits; from FIT a double tap fills,
            // and from ZOOMED it fits again.
            doubleTapStatus = when (doubleTapStatus) {
                DoubleTapStatus.IDLE -> {
                    fitViewInternal()
                    DoubleTapStatus.FIT
                }
                DoubleTapStatus.FIT -> {
                    fillViewInternal()
                    DoubleTapStatus.ZOOMED
                }
                DoubleTapStatus.ZOOMED -> {
                    fitViewInternal()
                    DoubleTapStatus.FIT
                }
            }
            return true
        }

        // Returning true keeps the detector delivering scroll and double-tap events for this
        // gesture.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // GestureDetector reports previous minus current position, so the distances are
            // negated to give SnapHelper the finger's movement.
            snapHelper.onScroll(imageBounds, transformMatrix, viewBounds, -distanceX, -distanceY)
            doubleTapStatus = DoubleTapStatus.IDLE
            invalidate()
            return true
        }
    }
    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // A step whose result would leave the 0.1 to 10 scale range is dropped entirely, not
            // clamped.
            if (!isScaleOutOfRangeInstance(detector.scaleFactor)) {
                tempMatrix.reset()
                // The focus is in view coordinates, but preScale pivots in bitmap space, so the
                // inverse maps it back; with scale 2 and translation (100,0), a focus at (300,200)
                // becomes pivot (100,100).
                transformMatrix.invert(tempMatrix)

                tempPoints[0] = detector.focusX
                tempPoints[1] = detector.focusY
                tempMatrix.mapPoints(tempPoints)

                transformMatrix.preScale(detector.scaleFactor, detector.scaleFactor, tempPoints[0], tempPoints[1])
                doubleTapStatus = DoubleTapStatus.IDLE
                invalidate()
            }

            return true
        }
    }

    private val gestureDetector = GestureDetector(context, gestureListener)
    private val scaleGestureDetector = ScaleGestureDetector(context, scaleListener)

    /**
     * Starts at FIT because onSizeChanged and setBitmap both fit the image, so the first double
     * tap fills.
     */
    private var doubleTapStatus = DoubleTapStatus.FIT

    init {
        setBackgroundColor(ContextCompat.getColor(context, ColorIds.colorMainBlackLight))
    }

    /**
     * With no image size, returns a null bitmap alongside the current model and ratio.
     */
    fun getResultData(): ImageBackgroundResultData {
        if (imageBounds.width() == 0f || imageBounds.height() == 0f) return ImageBackgroundResultData(null, backgroundModel, aspectRatio)

        // The output takes the largest rectangle of the frame's ratio inside the image's pixel
        // size, so a 4000x3000 image with a square ratio yields 3000x3000.
        val resultBounds = RectF(0f, 0f, imageBounds.width(), imageBounds.height())
        resultBounds.fitToAspectRatio()


        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(resultBounds.width().toInt(), resultBounds.height().toInt(), Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)

        val matrix = Matrix()
        // Both rectangles share one ratio, so the two quotients agree up to rounding; translating
        // by the frame's corner first puts that corner at the origin, and a 1080-wide frame into a
        // 3000-wide result scales by about 2.78.
        val scale = max(resultBounds.width() / viewBounds.width(), resultBounds.height() / viewBounds.height())
        matrix.preTranslate(-viewBounds.left, -viewBounds.top)
        matrix.postScale(scale, scale)

        canvas.concat(matrix)
        // drawPaint fills the whole canvas; the bitmap's own edges do the clipping that clipRect
        // does in onDraw.
        when (backgroundModel) {
            is GradientModel -> canvas.drawPaint(gradientPaint)
            is TextureSelection -> canvas.drawPaint(shaderPaint)
            is ColorModel -> canvas.drawPaint(colorPaint)
            is SingleColorModel -> canvas.drawPaint(colorPaint)
            is BlurModel -> blurBitmap.ifNotRecycled { canvas.drawBitmap(it, fitMatrix, bitmapPaint) }
        }

        // The image is drawn last with the same matrix the view uses, so the output matches what
        // is on screen.
        sourceBitmap.ifNotRecycled { canvas.drawBitmap(it, transformMatrix, bitmapPaint) }
        return ImageBackgroundResultData(bitmap, backgroundModel, aspectRatio)
    }

    // Scales the blurred bitmap to cover the view bounds and centers it
    private fun centerBlurBitmap() {
        // Cover scaling: a 500x250 blur in a 1000x1000 frame at (40,200) gets scale max(2,4)=4, so
        // 2000x1000, dx=40+(1000-2000)/2=-460 and dy=200.
        blurBitmap.ifNotRecycled {
            val scale = max(viewBounds.width() / it.width, viewBounds.height() / it.height)
            val dx = viewBounds.left + (viewBounds.width() - it.width * scale) / 2f
            val dy = viewBounds.top + (viewBounds.height() - it.height * scale) / 2f
            fitMatrix.setScale(scale, scale)
            fitMatrix.postTranslate(dx, dy)
            invalidate()
        }
    }

    /**
     * Largest rectangle of the ratio centered in the view: if width() and height() return 4 and 5
     * in a 1080x1920 view, scale is 270, giving 1080x1350 with offsetY 285.
     */
    private fun computeViewBounds() {
        val scale = min(viewWidth / aspectRatio.width(), viewHeight / aspectRatio.height())
        val scaledHeight = aspectRatio.height() * scale
        val scaledWidth = aspectRatio.width() * scale
        val offsetX = (viewWidth - scaledWidth) / 2f
        val offsetY = (viewHeight - scaledHeight) / 2f
        viewBounds.set(offsetX, offsetY, offsetX + scaledWidth, offsetY + scaledHeight)
    }

    /**
     * Keeps left and top and shrinks right and bottom; its caller starts the rectangle at 0,0, so
     * right and bottom become the new width and height.
     */
    private fun RectF.fitToAspectRatio() {
        val scale = min(width() / aspectRatio.width(), height() / aspectRatio.height())
        this.bottom = aspectRatio.height() * scale
        this.right = aspectRatio.width() * scale
    }

    /**
     * Each guide is two short segments of snapLength pixels reaching inward from opposite frame
     * edges along the frame's center lines.
     */
    private fun drawSnapGuides(canvas: Canvas?) {

        if (showVerticalGuide) {
            // Draw vertical guide top and bottom
            canvas?.drawLine(viewBounds.centerX(), viewBounds.top, viewBounds.centerX(), viewBounds.top + snapLength, guidePaint)
            canvas?.drawLine(viewBounds.centerX(), viewBounds.bottom, viewBounds.centerX(), viewBounds.bottom - snapLength, guidePaint)

        }

        if (showHorizontalGuide) {
            // Draw horizontal guide left and right
            canvas?.drawLine(viewBounds.left, viewBounds.centerY(), viewBounds.left + snapLength, viewBounds.centerY(), guidePaint)
            canvas?.drawLine(viewBounds.right, viewBounds.centerY(), viewBounds.right - snapLength, viewBounds.centerY(), guidePaint)
        }
    }

    /**
     * Cover fit: a 4000x3000 image in a 1080x1080 frame gets max(0.27,0.36)=0.36, so 1440x1080 and
     * dx=(1080-1440)/2=-180 when viewWidth is 1080. The first step scales by the stored user scale
     * around the image center, which stays fixed, so the image center still lands on the view
     * center.
     */
    private fun fillViewInternal() {
        val scale = max(viewBounds.width() / imageBounds.width(), viewBounds.height() / imageBounds.height())
        transformMatrix.setScale(this.scale, this.scale, imageBounds.centerX(), imageBounds.centerY())
        transformMatrix.postScale(scale, scale)
        val dx = (viewWidth - (imageBounds.width() * scale)) / 2
        val dy = (viewHeight - (imageBounds.height() * scale)) / 2
        transformMatrix.postTranslate(dx, dy)
    }

    /**
     * Same steps as fillViewInternal but with min, so the same image becomes 1080x810 and is
     * centered vertically.
     */
    private fun fitViewInternal() {
        val scale = min(viewBounds.width() / imageBounds.width(), viewBounds.height() / imageBounds.height())
        transformMatrix.setScale(this.scale, this.scale, imageBounds.centerX(), imageBounds.centerY())
        transformMatrix.postScale(scale, scale)
        val dx = (viewWidth - (imageBounds.width() * scale)) / 2
        val dy = (viewHeight - (imageBounds.height() * scale)) / 2
        transformMatrix.postTranslate(dx, dy)
    }

    /**
     * The check runs on a copy so that a rejected factor leaves transformMatrix unchanged; the
     * bounds 0.1 and 10 are inclusive.
     */
    private fun isScaleOutOfRangeInstance(scaleFactor: Float): Boolean {
        val transformMatrixCopy = transformMatrix.copy()
        transformMatrixCopy.preScale(scaleFactor, scaleFactor)
        val scale = transformMatrixCopy.scaleOf()
        return !(scale in 0.1f..10.0f)
    }

    /**
     * The gradient is rebuilt because its endpoints come from viewBounds; the double-tap cycle
     * restarts at FIT to match the refit.
     */
    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        doubleTapStatus = DoubleTapStatus.FIT
        computeViewBounds()
        (backgroundModel as? GradientModel)?.let { applyGradientModel(it) }
        fitViewInternal()
        centerBlurBitmap()
        invalidate()
    }

    /**
     * Each branch prepares the paint or bitmap that onDraw and getResultData select with the same
     * type checks.
     */
    fun setBackgroundModel(backgroundModel: BackgroundModel) {
        this.backgroundModel = backgroundModel
        when (backgroundModel) {
            is TextureSelection -> loadImageModel(backgroundModel)
            is GradientModel -> applyGradientModel(backgroundModel)
            is ColorModel -> applyColorModel(backgroundModel)
            is SingleColorModel -> applySingleColorModel(backgroundModel)
            is BlurModel -> applyBlur(backgroundModel)
        }
        invalidate()
    }

    /**
     * Needs a live sourceBitmap; a null result from the processor keeps the previous blurBitmap,
     * yet the view is still invalidated.
     */
    private fun applyBlur(model: BlurModel) {
        sourceBitmap.ifNotRecycled {
            blurProcessor.blur(it, model.radius, false) { blurred ->
                if (blurred != null) {
                    blurBitmap = blurred
                    centerBlurBitmap()
                }
                invalidate()
            }
        }
    }

    private fun applyColorModel(model: ColorModel) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        colorPaint.color = Color.parseColor(model.colorHex)
    }

    /**
     * Positions come from viewBounds, so this must run again whenever the frame changes, as
     * setAspectRatio and onSizeChanged do.
     */
    private fun applyGradientModel(model: GradientModel) {
        val endPoint = viewBounds.endPoint(model.orientation)
        val startPoint = viewBounds.startPoint(model.orientation)
        val shader = LinearGradient(
            endPoint.x,
            endPoint.y,
            startPoint.x,
            startPoint.y,
            model.startColor,
            model.endColor,
            Shader.TileMode.CLAMP
        )

        gradientPaint.shader = shader
    }

    /**
     * The pivot is the image center in bitmap space because preScale acts before the existing
     * transform.
     */
    fun scaleBy(scaleFactor: Float) {

        if (isScaleOutOfRangeInstance(scaleFactor)) return

        scale *= scaleFactor

        // Passing 1 resets the stored scale to 1 without touching the matrix.
        if (scaleFactor == 1f) {
            scale = scaleFactor
        }

        transformMatrix.preScale(scaleFactor, scaleFactor, imageBounds.centerX(), imageBounds.centerY())
        invalidate()
    }

    private fun applySingleColorModel(model: SingleColorModel) {
        colorPaint.color = Color.parseColor(model.colorHex)
    }

    private fun loadImageModel(selection: TextureSelection) {
        // The previous load is cancelled so that a late result from an older selection cannot
        // replace the shader.
        imageDisposable.dispose()
        // Failed loads are filtered out and the old shader stays; loading runs on the io scheduler
        // and the shader is set on the main thread.
        imageDisposable = imageLoader.dispatch(selection.getItem().textureLoadResult)
                .filter { it.isSuccess }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    val bitmap = it.data?.textureBitmapItem?.bitmap
                    if (bitmap != null && !bitmap.isRecycled) {
                        val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                        shaderPaint.shader = shader
                        invalidate()
                    }
                }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val model = backgroundModel
        // Reloads only if the earlier subscription was disposed, which onDetachedFromWindow does.
        if (model is TextureSelection && imageDisposable?.isDisposed == true) loadImageModel(model)
    }

    override fun onDetachedFromWindow() {
        imageDisposable.dispose()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping keeps the blur, texture and a panned image from drawing outside the
        // aspect-ratio frame.
        canvas.clipRect(viewBounds)
        when (backgroundModel) {
            is GradientModel -> canvas.drawRect(viewBounds, gradientPaint)
            is TextureSelection -> canvas.drawRect(viewBounds, shaderPaint)
            is ColorModel -> canvas.drawRect(viewBounds, colorPaint)
            is SingleColorModel -> canvas.drawRect(viewBounds, colorPaint)
            is BlurModel -> blurBitmap.ifNotRecycled { canvas.drawBitmap(it, fitMatrix, bitmapPaint) }
        }

        sourceBitmap.ifNotRecycled { canvas.drawBitmap(it, transformMatrix, bitmapPaint) }
        drawSnapGuides(canvas)
    }

    /**
     * Restores frame, ratio and double-tap state at once, but the matrix only after layout.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is BackgroundViewState) {
            super.onRestoreInstanceState(state.superState)
            viewBounds.set(state.bounds)
            aspectRatio = state.aspectRatio
            doubleTapStatus = state.doubleTapStatus
            invalidate()

            // If layout is pending, onSizeChanged would run fitViewInternal and overwrite the
            // restored matrix, so a one-shot listener that removes itself applies it afterwards.
            if (isLaidOut && !isLayoutRequested) {
                transformMatrix.set(state.matrix)
                invalidate()
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        transformMatrix.set(state.matrix)
                        invalidate()
                    }
                })
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Stores the frame, transform, ratio and double-tap state on top of the superclass state;
        // without superclass state, null is returned.
        return super.onSaveInstanceState()?.let(::BackgroundViewState)?.apply {
            bounds = viewBounds
            matrix = transformMatrix
            aspectRatio = this@BackgroundView.aspectRatio
            doubleTapStatus = this@BackgroundView.doubleTapStatus
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // viewBounds, the fit and the blur's cover all depend on size, so they are rebuilt on
        // every resize.
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // Frame first, because the gradient, the fit and the blur centering all read viewBounds.
        computeViewBounds()
        (backgroundModel as? GradientModel)?.let { applyGradientModel(it) }
        fitViewInternal()
        centerBlurBitmap()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        // Both detectors are called before the results are combined, so the || cannot skip either
        // one.
        val scaleResult = scaleGestureDetector.onTouchEvent(event)
        val scrollResult = gestureDetector.onTouchEvent(event)

        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            showHorizontalGuide = false
            showVerticalGuide = false
        }
        // Redraws on every event, so the cleared guides disappear when the finger lifts.
        invalidate()
        return scaleResult || scrollResult
    }

    fun setBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
        // A null bitmap collapses imageBounds to zero size, which makes getResultData return a
        // null bitmap.
        imageBounds.set(0f, 0f, bitmap?.width?.toFloat() ?: 0f, bitmap?.height?.toFloat() ?: 0f)
        // A new image is fitted to the frame and handed to the blur processor only when it exists
        // and is not recycled.
        bitmap.ifNotRecycled { bmp ->
            fitViewInternal()
            blurProcessor.blur(bmp, 0, true)
        }
        invalidate()
    }

}

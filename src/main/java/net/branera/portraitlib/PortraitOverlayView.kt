package net.branera.portraitlib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.billing.Resource
import app.portrait.PortraitGestureHandler
import app.portrait.PortraitGestureRouter
import bitmaputil.cutOutSubject
import bitmaputil.drawGradient
import bitmaputil.fitCenterInView
import bitmaputil.gradientDrawable
import bitmaputil.maskAlphaPaint
import bitmaputil.scaleLayer
import bitmaputil.scrollLayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.branera.portraitlib.view.portrait.japper.PortraitColor
import net.branera.portraitlib.view.portrait.japper.PortraitGradient
import portrait2.PortraitLoaderDispatcher
import portrait3.PortraitState

/**
 * Shows the portrait composition over the photo. With PORTRAIT_OVERLAY the chosen portrait image
 * lies between the photo and the person cut out of it; with PORTRAIT_COLOR the person's silhouette
 * is repeated behind them in the outer and inner gradients of the chosen colour. Touches move,
 * pinch and rotate that middle layer.
 *
 * All layers are kept in the photo's pixel space: [imageMatrix] fits that space into the view and
 * [drawMatrix] places the middle layer. [cropRect] (photo pixels) is the part of the composition
 * that is shown and saved; it starts as the whole photo.
 */
class PortraitOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), PortraitGestureHandler.Listener {

    private var sourceBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    private var subjectBitmap: Bitmap? = null
    private var portraitBitmap: Bitmap? = null
    private val portraitLoader = PortraitLoaderDispatcher(context)
    private var portraitDisposable: Disposable? = null
    private var maskColor: PortraitColor = DEFAULT_COLOR

    private val imageMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val cropRect = RectF()
    private var restoredState = false

    private var segmentationType = PortraitSegmentationType.PORTRAIT_OVERLAY
    private val gestureRouter = PortraitGestureRouter(this)

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun setImageBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
        if (bitmap != null && (!restoredState || cropRect.isEmpty)) {
            cropRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        }
        subjectBitmap = cutOutSubject(sourceBitmap, maskBitmap)
        updateImageMatrix()
        if (!restoredState) resetDrawMatrix()
        invalidate()
    }

    /** The photo, for the crop screen; fails while no photo is set. */
    fun getSourceBitmap(): Observable<Resource<Bitmap>> {
        val source = sourceBitmap
        return Observable.fromCallable {
            Resource.success(source ?: throw IllegalStateException("No image to crop"))
        }.startWith(Resource.loading(null))
    }

    /** The mask from segmentation (or a saved edit): the person is opaque or bright. */
    fun setRawMaskBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        maskBitmap = bitmap
        subjectBitmap = cutOutSubject(sourceBitmap, maskBitmap)
        invalidate()
    }

    fun setEditedMaskBitmap(bitmap: Bitmap?) {
        setRawMaskBitmap(bitmap)
    }

    /**
     * Loads the portrait image of the selected item: from the assets for an asset portrait, from
     * the downloaded file for a remote one, none for the "none" item. A newer state cancels the
     * load of an older one; a failed load shows no portrait image.
     */
    fun setPortraitLoadResult(loadResult: PortraitState?) {
        if (loadResult == null) return
        portraitDisposable?.dispose()
        portraitDisposable = portraitLoader.load(loadResult)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                if (!resource.isLoading) onPortraitBitmap(resource.data?.portraitLayerBitmapItem?.bitmap)
            }, { onPortraitBitmap(null) })
    }

    private fun onPortraitBitmap(bitmap: Bitmap?) {
        val sizeChanged = bitmap?.width != portraitBitmap?.width || bitmap?.height != portraitBitmap?.height
        portraitBitmap = bitmap
        // A portrait of another size starts fitted on the photo again, unless a restored placement
        // is waiting for it.
        if (sizeChanged && !restoredState) resetDrawMatrix()
        restoredState = false
        invalidate()
    }

    override fun onDetachedFromWindow() {
        portraitDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    fun setMaskColor(portraitColor: PortraitColor) {
        maskColor = portraitColor
        invalidate()
    }

    fun getPortraitColor(): PortraitColor = maskColor

    fun setCurrentSegmentationType(type: PortraitSegmentationType) {
        segmentationType = type
        invalidate()
    }

    /** A rect from the crop screen, in photo pixels; it is kept inside the photo. */
    fun setCropRect(rect: RectF) {
        val source = sourceBitmap
        cropRect.set(rect)
        if (source != null && !cropRect.intersect(0f, 0f, source.width.toFloat(), source.height.toFloat())) {
            cropRect.set(0f, 0f, source.width.toFloat(), source.height.toFloat())
        }
        updateImageMatrix()
        invalidate()
    }

    fun getCroppedRect(): RectF = RectF(cropRect)

    /** Renders the cropped composition at the photo's resolution. */
    fun getResultBitmapObservable(): Observable<Resource<Bitmap>> {
        val layers = snapshot()
        return Observable.fromCallable { Resource.success(renderResult(layers)) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (sourceBitmap == null) return false
        gestureRouter.getSegmenter(segmentationType).onTouchEvent(event)
        gestureRouter.getScaleDetector(segmentationType).onTouchEvent(event)
        gestureRouter.getGestureDetector(segmentationType).onTouchEvent(event)
        return true
    }

    override fun onScroll(distanceX: Float, distanceY: Float) {
        drawMatrix.scrollLayer(imageMatrix, distanceX, distanceY)
        invalidate()
    }

    override fun onScale(detector: ScaleGestureDetector) {
        drawMatrix.scaleLayer(imageMatrix, detector.scaleFactor, detector.focusX, detector.focusY)
        invalidate()
    }

    override fun onRotate(degree: Float) {
        val center = floatArrayOf(cropRect.centerX(), cropRect.centerY())
        drawMatrix.postRotate(degree, center[0], center[1])
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layers = snapshot()
        if (layers.source == null) return
        canvas.save()
        canvas.concat(imageMatrix)
        canvas.clipRect(layers.cropRect)
        drawLayers(canvas, layers)
        canvas.restore()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState() ?: return null
        return PortraitOverlayViewState(superState).also {
            it.matrix.set(drawMatrix)
            it.cropRect.set(cropRect)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is PortraitOverlayViewState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        drawMatrix.set(state.matrix)
        cropRect.set(state.cropRect)
        // The restored placement and crop are kept when the same photo and portrait come back.
        restoredState = true
    }

    private class Layers(
        val source: Bitmap?,
        val subject: Bitmap?,
        val mask: Bitmap?,
        val portrait: Bitmap?,
        val color: PortraitColor,
        val type: PortraitSegmentationType,
        val drawMatrix: Matrix,
        val cropRect: RectF
    )

    private fun snapshot() = Layers(
        sourceBitmap, subjectBitmap, maskBitmap, portraitBitmap, maskColor, segmentationType,
        Matrix(drawMatrix), RectF(cropRect)
    )

    private fun renderResult(layers: Layers): Bitmap {
        val source = layers.source ?: throw IllegalStateException("No segmented image to render")
        val crop = Rect()
        layers.cropRect.round(crop)
        if (!crop.intersect(0, 0, source.width, source.height)) crop.set(0, 0, source.width, source.height)
        val result = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.translate(-crop.left.toFloat(), -crop.top.toFloat())
        drawLayers(canvas, layers)
        return result
    }

    /** Photo, then the middle layer (portrait image or coloured silhouettes), then the person. */
    private fun drawLayers(canvas: Canvas, layers: Layers) {
        val source = layers.source ?: return
        canvas.drawBitmap(source, 0f, 0f, bitmapPaint)
        when (layers.type) {
            PortraitSegmentationType.PORTRAIT_OVERLAY ->
                layers.portrait?.let { canvas.drawBitmap(it, layers.drawMatrix, bitmapPaint) }
            PortraitSegmentationType.PORTRAIT_COLOR -> {
                val mask = layers.mask ?: return drawSubject(canvas, layers)
                // The outer silhouette takes the full gesture transform, the inner one half of it.
                drawSilhouette(canvas, source, mask, layers.color.outerColor, layers.drawMatrix)
                drawSilhouette(canvas, source, mask, layers.color.innerColor, halfway(layers.drawMatrix))
            }
        }
        drawSubject(canvas, layers)
    }

    private fun drawSubject(canvas: Canvas, layers: Layers) {
        layers.subject?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    }

    /** The person's silhouette filled with a gradient, placed by [matrix] in photo pixels. */
    private fun drawSilhouette(canvas: Canvas, source: Bitmap, mask: Bitmap, gradient: PortraitGradient, matrix: Matrix) {
        val drawable = gradientDrawable(gradient.colorList, gradient.angle) ?: return
        val bounds = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        val saveCount = canvas.saveLayer(bounds, null)
        canvas.save()
        canvas.concat(matrix)
        canvas.drawBitmap(mask, null, Rect(0, 0, source.width, source.height), maskAlphaPaint(mask, null))
        canvas.restore()
        canvas.drawGradient(drawable, bounds, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
        canvas.restoreToCount(saveCount)
    }

    private fun halfway(matrix: Matrix): Matrix {
        val values = FloatArray(9)
        matrix.getValues(values)
        val identity = floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f)
        return Matrix().apply { setValues(FloatArray(9) { (values[it] + identity[it]) / 2f }) }
    }

    /** Fits the cropped part of the photo into the view, centred. */
    private fun updateImageMatrix() {
        if (sourceBitmap == null || cropRect.isEmpty) return
        imageMatrix.fitCenterInView(cropRect, width, height)
    }

    /** Fits the portrait image over the whole photo, centred; silhouettes start in place. */
    private fun resetDrawMatrix() {
        val source = sourceBitmap ?: return
        val portrait = portraitBitmap
        if (portrait == null) {
            drawMatrix.reset()
            return
        }
        drawMatrix.setRectToRect(
            RectF(0f, 0f, portrait.width.toFloat(), portrait.height.toFloat()),
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
    }

    companion object {
        private val DEFAULT_COLOR = PortraitColor(
            PortraitGradient(listOf("#ffffff", "#ffffff"), 0),
            PortraitGradient(listOf("#ffffff", "#ffffff"), 0)
        )
    }
}

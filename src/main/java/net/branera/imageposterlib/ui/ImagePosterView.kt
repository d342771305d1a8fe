package net.branera.imageposterlib.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.billing.Resource
import bitmaputil.cutOutSubject
import app.filter.gpu.LoadResult
import app.gesture5.GestureDispatcher
import app.gesture5.TouchDetectorRegistry
import app.poster.loading.ItemLoadResult
import app.segmentation4.SegmentationResult
import app.storage.FileBoxMultiResponse
import io.reactivex.Observable
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imageposterlib.gesture.TouchFocusType
import net.branera.imageposterlib.japper.BaseItem

/**
 * Draws a poster: the item's background, the cut-out person on top of it and the item's foreground
 * layers over both. The person is the item's filtered picture cut out by the segmentation mask; it
 * can be moved, pinched and rotated. The poster is shown fitted into the view, and
 * [resultBitmapObservable] renders it at the background's own size.
 */
class ImagePosterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), GestureDispatcher.GestureListener {

    private val touchDetectors = TouchDetectorRegistry(this)

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /** ALPHA_8 mask at the size of the picture; opaque where the person is. */
    private var maskBitmap: Bitmap? = null

    /** Bounds of the person inside the mask, in mask pixels. */
    private var segmentedRect = RectF()

    /** The picture with the selected item's curve or LUT applied. */
    private var filteredBitmap: Bitmap? = null

    /** The filtered picture cut out by the mask. */
    private var personBitmap: Bitmap? = null

    private var backgroundBitmap: Bitmap? = null
    private var foregroundBitmaps: List<Bitmap> = emptyList()
    private var shownItemId: String? = null

    /** Maps the person bitmap into poster (background) pixels. */
    private val personMatrix = Matrix()
    private var isPersonPlaced = false

    /** Maps poster pixels into the view. */
    private val viewMatrix = Matrix()
    private val inverseViewMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val point = FloatArray(2)

    /**
     * Renders the poster at the background's size on subscription. Emits one success with the
     * bitmap, or one error while no poster is ready.
     */
    val resultBitmapObservable: Observable<Resource<Bitmap>>
        get() = Observable.fromCallable { renderResult() }

    //region --- Inputs ---

    /**
     * Takes the mask of a finished segmentation: the one the fragment put in segmentedBitmap (an
     * edited mask from disk, or the computed one), else the computed mask.
     */
    fun setCompletedSegmentationResult(segmentationResult: SegmentationResult.Success?) {
        segmentationResult ?: return
        maskBitmap = segmentationResult.getSegmentedBitmap() ?: segmentationResult.getMaskBitmap()
        segmentedRect = RectF(segmentationResult.getSegmentedRect())
        isPersonPlaced = false
        updatePerson()
    }

    /**
     * Takes the mask edited in the mask editor. The person keeps its place on the poster.
     */
    fun setEditedSegmentedBitmap(bitmap: Bitmap?) {
        bitmap ?: return
        maskBitmap = bitmap
        updatePerson()
    }

    /**
     * Shows a finished item load: its filtered picture, background and layers. Unfinished or
     * failed loads leave the current poster on screen.
     */
    fun setItemLoadResult(itemLoadResult: ItemLoadResult?) {
        if (itemLoadResult == null || !itemLoadResult.isComplete) return
        val gpuResult = itemLoadResult.gpuImageLoadResult as? LoadResult.LoadSuccess ?: return
        val item = itemLoadResult.item

        val localPaths = localPathsOf(itemLoadResult)
        val background = loadItemBitmap(item, item.data.backgroundData.url, localPaths)
        val sizeChanged = background?.width != backgroundBitmap?.width ||
                background?.height != backgroundBitmap?.height

        filteredBitmap = gpuResult.bitmap
        backgroundBitmap = background
        foregroundBitmaps = item.data.foregroundLayers.mapNotNull { loadItemBitmap(item, it.url, localPaths) }
        // The person keeps its place while the poster size stays the same.
        if (shownItemId != item.itemId && sizeChanged) {
            isPersonPlaced = false
        }
        shownItemId = item.itemId
        updatePerson()
    }

    //endregion

    //region --- Drawing ---

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateViewMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val background = backgroundBitmap
        if (background == null) {
            // No poster yet: the picture alone is shown fitted into the view.
            filteredBitmap?.takeUnless { it.isRecycled }?.let {
                drawMatrix.setRectToRect(
                    RectF(0f, 0f, it.width.toFloat(), it.height.toFloat()),
                    RectF(0f, 0f, width.toFloat(), height.toFloat()),
                    Matrix.ScaleToFit.CENTER
                )
                canvas.drawBitmap(it, drawMatrix, bitmapPaint)
            }
            return
        }
        canvas.save()
        canvas.concat(viewMatrix)
        drawPoster(canvas, background)
        canvas.restore()
    }

    private fun drawPoster(canvas: Canvas, background: Bitmap) {
        canvas.drawBitmap(background, 0f, 0f, bitmapPaint)
        personBitmap?.let { canvas.drawBitmap(it, personMatrix, bitmapPaint) }
        val posterRect = Rect(0, 0, background.width, background.height)
        foregroundBitmaps.forEach { canvas.drawBitmap(it, null, posterRect, bitmapPaint) }
    }

    private fun renderResult(): Resource<Bitmap> {
        val background = backgroundBitmap
            ?: return Resource.error(null, IllegalStateException("Poster is not ready yet"))
        if (personBitmap == null) {
            return Resource.error(null, IllegalStateException("Segmentation is not ready yet"))
        }
        val result = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
        drawPoster(Canvas(result), background)
        return Resource.success(result)
    }

    //endregion

    //region --- Gestures ---

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (personBitmap == null || backgroundBitmap == null) return false
        touchDetectors.getRotationDetector(TouchFocusType.IMAGE).onTouchEvent(event)
        touchDetectors.getScaleDetector(TouchFocusType.IMAGE).onTouchEvent(event)
        touchDetectors.getGestureDetector(TouchFocusType.IMAGE).onTouchEvent(event)
        return true
    }

    override fun onScale7(detector: ScaleGestureDetector) {
        val (x, y) = toPoster(detector.focusX, detector.focusY)
        personMatrix.postScale(detector.scaleFactor, detector.scaleFactor, x, y)
        invalidate()
    }

    override fun onScroll8(distanceX: Float, distanceY: Float) {
        // The distances are the finger's move backwards, in view pixels.
        val scale = viewScale()
        personMatrix.postTranslate(-distanceX / scale, -distanceY / scale)
        invalidate()
    }

    override fun onRotate(angle: Float) {
        // Turns about the person's centre.
        val rect = personRect()
        point[0] = rect.centerX()
        point[1] = rect.centerY()
        personMatrix.mapPoints(point)
        personMatrix.postRotate(angle, point[0], point[1])
        invalidate()
    }

    //endregion

    //region --- Internal ---

    private fun updatePerson() {
        personBitmap = createPersonBitmap()
        placePersonIfNeeded()
        updateViewMatrix()
        invalidate()
    }

    private fun createPersonBitmap(): Bitmap? {
        val picture = filteredBitmap?.takeUnless { it.isRecycled } ?: return null
        val mask = maskBitmap?.takeUnless { it.isRecycled } ?: return null
        // The picture is kept only where the mask is opaque; the mask is stretched to the picture
        // in case the two sizes differ.
        return cutOutSubject(picture, mask)
    }

    /** The person's bounds in person-bitmap pixels; the mask may be smaller than the picture. */
    private fun personRect(): RectF {
        val person = personBitmap ?: return RectF(segmentedRect)
        val maskWidth = maskBitmap?.width ?: 0
        val scale = if (maskWidth > 0) person.width.toFloat() / maskWidth else 1f
        val rect = RectF(
            segmentedRect.left * scale, segmentedRect.top * scale,
            segmentedRect.right * scale, segmentedRect.bottom * scale
        )
        return if (rect.width() > 0f && rect.height() > 0f) rect
        else RectF(0f, 0f, person.width.toFloat(), person.height.toFloat())
    }

    /**
     * The first placement centres the person on the poster, at 80% of the poster's smaller fit.
     */
    private fun placePersonIfNeeded() {
        if (isPersonPlaced) return
        val background = backgroundBitmap ?: return
        if (personBitmap == null) return
        val rect = personRect()
        val scale = minOf(background.width / rect.width(), background.height / rect.height()) * 0.8f
        personMatrix.reset()
        personMatrix.postTranslate(-rect.centerX(), -rect.centerY())
        personMatrix.postScale(scale, scale)
        personMatrix.postTranslate(background.width / 2f, background.height / 2f)
        isPersonPlaced = true
    }

    private fun updateViewMatrix() {
        val background = backgroundBitmap ?: return
        viewMatrix.setRectToRect(
            RectF(0f, 0f, background.width.toFloat(), background.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        viewMatrix.invert(inverseViewMatrix)
    }

    private fun viewScale(): Float {
        val values = FloatArray(9)
        viewMatrix.getValues(values)
        return values[Matrix.MSCALE_X].takeIf { it > 0f } ?: 1f
    }

    private fun toPoster(x: Float, y: Float): Pair<Float, Float> {
        point[0] = x
        point[1] = y
        inverseViewMatrix.mapPoints(point)
        return point[0] to point[1]
    }

    /** Download url to stored file, for the files of a remote item. */
    private fun localPathsOf(itemLoadResult: ItemLoadResult): Map<String, String> {
        val response = (itemLoadResult as? ItemLoadResult.FileBoxItemLoadResult)
            ?.fileBoxMultiResponse as? FileBoxMultiResponse.ProcessingResponse
            ?: return emptyMap()
        return response.items.associate { it.item.url to it.item.localPath }
    }

    /**
     * Asset items read their files from the app's assets; remote ones from the downloaded copies.
     * A file that cannot be read gives null.
     */
    private fun loadItemBitmap(item: BaseItem, url: String, localPaths: Map<String, String>): Bitmap? {
        return try {
            when (item.origin) {
                Origin.ASSET -> context.assets.open(url).use { BitmapFactory.decodeStream(it) }
                Origin.REMOTE -> localPaths[url]?.let { BitmapFactory.decodeFile(it) }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    //endregion
}

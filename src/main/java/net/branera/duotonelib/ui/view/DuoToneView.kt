/*
 * Composites an edited photo with a themed background and foreground. The fill and gradient come
 * from item data, and the layer bitmaps are loaded off the main thread. fitResultToView fits the
 * original bitmap inside the view and sets viewRect. Clipping, the offscreen layer, gradient
 * geometry and background placement all read viewRect, so gradients are built only if a completed
 * result was fitted before setItemLoadResult. Drawing layers the background, then the edited
 * bitmap with the color-filtered original masked into it, then the foreground.
 * getResultBitmapObservable replays that drawing at the original's pixel size.
 */
package net.branera.duotonelib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.color.AngleMapper
import app.color.ColorParser
import app.hdr.ItemDataResult
import app.mask.MaskResult
import bitmaploader.BitmapLoadResult
import bitmaploader.BitmapLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.branera.billinglib.Status
import net.branera.duotonelib.japper.BackgroundType
import app.billing.Resource
import app.support.DisposableUtils.dispose
import util.NullSafe
import app.graphics.endPoint
import app.graphics.startPoint

class DuoToneView: View {

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    val bitmapLoader: BitmapLoader = BitmapLoader(context)

    /**
     * At most one item load is tracked; it is disposed before a new load and on detach.
     */
    private var loadDisposable: Disposable? = null

    private val baseMatrix = Matrix()

    /**
     * SRC_IN keeps source pixels only where the layer already has alpha, so the original shows
     * through just the opaque parts of the edited bitmap drawn before it.
     */
    val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    /**
     * Places the background and foreground bitmaps; centerBitmap resets it and the flip methods
     * mirror it.
     */
    val flipMatrix = Matrix()
    val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * On-screen rect of the fitted original; it stays empty until fitResultToView runs with a
     * result.
     */
    private val viewRect = RectF()
    private val viewBounds = RectF()

    private val imageMatrix = Matrix()


    /**
     * Stays false until the first successful load.
     */
    private var hasLoaded = false

    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var itemResult: BitmapLoadResult? = null

    /**
     * The original's own pixel size, which is also the size of the exported bitmap.
     */
    private val bitmapRect = RectF()

    private var editedBitmap: Bitmap? = null

    private var completedHdrResult: MaskResult.Success? = null

    var flipCount = 0

    /**
     * Background bitmap size in its own pixels; flippedBounds receives its current on-screen
     * mapping, whose center is the flip pivot.
     */
    private val imageBounds = RectF()
    private val flippedBounds = RectF()

    private fun drawFlippedBitmap(canvas: Canvas, dtv: DuoToneView, bitmap: Bitmap) =
            canvas.drawBitmap(bitmap, dtv.flipMatrix, dtv.layerPaint)

    private fun drawBaseBitmap(canvas: Canvas, dtv: DuoToneView, bitmap: Bitmap) =
            canvas.drawBitmap(bitmap, dtv.baseMatrix, dtv.layerPaint)

    private fun drawMaskedBitmap(canvas: Canvas, dtv: DuoToneView, bitmap: Bitmap) =
            canvas.drawBitmap(bitmap, dtv.baseMatrix, dtv.maskPaint)

    private fun drawFlippedLayer(canvas: Canvas, dtv: DuoToneView, bitmap: Bitmap) =
            canvas.drawBitmap(bitmap, dtv.flipMatrix, dtv.layerPaint)

    private fun onLoadResult(dtv: DuoToneView, it: Resource<BitmapLoadResult>) = dtv.applyLoadResult(it)

    private fun isSuccessful(it: Resource<BitmapLoadResult>) = it.isSuccess

    private fun getResult(): Bitmap? {
        if (bitmapRect.width() == 0f || bitmapRect.height() == 0f) {
            return null
        }

        if (viewRect.width() == 0f || viewRect.height() == 0f) {
            return null
        }

        // The translation moves viewRect's corner to the origin, then scaling by dmin maps it onto
        // the full bitmap. Example: bitmap 2000x1000, viewRect 1000x500 at (40,300): dmin =
        // min(2,2) = 2, so (40,300) goes to (0,0) and (1040,800) to (2000,1000).
        val dmin = Math.min(bitmapRect.width() / viewRect.width(),
                bitmapRect.height() / viewRect.height())


        val canvas = Canvas()

        val resultBitmap =
                Bitmap.createBitmap(bitmapRect.width().toInt(),
                        bitmapRect.height().toInt(),
                        Bitmap.Config.ARGB_8888)

        canvas.setBitmap(resultBitmap)

        val matrix = Matrix()
        matrix.preTranslate(-viewRect.left, -viewRect.top)
        matrix.postScale(dmin, dmin)
        canvas.concat(matrix)

        drawContent(canvas)

        return resultBitmap

    }

    private fun emitResultBitmap(dtv: DuoToneView, emitter: SingleEmitter<Resource<Bitmap?>>) {

        val result = dtv.getResult()

        if (result != null) {

            emitter.onSuccess(Resource.success(result))

        } else {

            // A failure is delivered as an error Resource through onSuccess, so the Single itself
            // completes normally.
            emitter.onSuccess(Resource.error(null, IllegalStateException("Can not get result bitmap")))

        }

    }

    fun getResultBitmapObservable(): Single<Resource<Bitmap?>> {

        // Rendering runs when the Single is subscribed, on the subscribing thread, and reads the
        // view's current matrices and bitmaps.
        return Single.create { emitResultBitmap(this@DuoToneView, it)

        }

    }

    fun drawContent(canvas: Canvas) {

        // Background
        itemResult?.backgroundBitmapLoadResult?.let { background ->

            canvas.drawPaint(backgroundPaint)

            NullSafe.ifNotNull(background.bitmap, {

                drawFlippedBitmap(canvas, this@DuoToneView, it)

            })

        }

        // The offscreen layer keeps the SRC_IN mask from seeing the background. Restoring
        // composites the masked result back onto the canvas.
        val saveLayerId = canvas.saveLayer(viewRect, layerPaint, Canvas.ALL_SAVE_FLAG)

        NullSafe.ifNotNull(editedBitmap, {

            drawBaseBitmap(canvas, this@DuoToneView, it)

        })

        NullSafe.ifNotNull(completedHdrResult?.original, {

            drawMaskedBitmap(canvas, this@DuoToneView, it)

        })

        canvas.restoreToCount(saveLayerId)

        // The foreground is drawn after the layer is restored, so it sits above everything and is
        // not masked.
        itemResult?.foregroundBitmapLoadResult?.let { foreground ->

            NullSafe.ifNotNull(foreground.bitmap, {

                drawFlippedLayer(canvas, this@DuoToneView, it)

            })

        }
    }

    fun flipHorizontal() {
        // The mirror pivots on the image's current on-screen center, so it flips in place.
        // Example: flippedBounds spanning x 100..500 pivots at 300, sending 100 to 500.
        flipMatrix.mapRect(flippedBounds, imageBounds)
        flipMatrix.postScale(-1f, 1f, flippedBounds.centerX(), flippedBounds.centerY())

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        // Limits all drawing, including the full-canvas background fill, to the fitted image area.
        canvas.clipRect(viewRect)

        drawContent(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

        super.onSizeChanged(w, h, oldw, oldh)

        viewBounds.set(0f, 0f, w.toFloat(), h.toFloat())

        // viewRect depends on view size, so it is recomputed whenever the size changes.
        fitResultToView()
    }

    override fun onDetachedFromWindow() {

        dispose(loadDisposable)

        super.onDetachedFromWindow()
    }

    fun flipVertical() {
        flipMatrix.mapRect(flippedBounds, imageBounds)
        flipMatrix.postScale(1f, -1f, flippedBounds.centerX(), flippedBounds.centerY())

        invalidate()
    }

    fun toggleFlip() {

        // Even counts flip horizontally and odd counts vertically, so two calls in a row mirror
        // both axes.
        when (flipCount % 2) {
            0 -> flipHorizontal()
            1 -> {
                flipVertical()
            }
        }

        flipCount++

    }

    fun centerBitmap() {

        // Center-crops the background over viewRect, replacing any earlier flips. Example:
        // viewRect 1000x500, bitmap 400x400: scale = max(2.5, 1.25) = 2.5, giving 1000x1000, dx =
        // left and dy = top - 250.
        itemResult?.backgroundBitmapLoadResult?.bitmap?.let {

            imageBounds.set(0f, 0f, it.width.toFloat(),
                    it.height.toFloat())

            val widthScale = viewRect.width() / it.width
            val heightScale = viewRect.height() / it.height
            val scaleFactor = maxOf(widthScale, heightScale)
            val dx = viewRect.left + (viewRect.width() - it.width * scaleFactor) / 2
            val dy = viewRect.top + (viewRect.height() - it.height * scaleFactor) / 2

            flipMatrix.setScale(scaleFactor, scaleFactor)
            flipMatrix.postTranslate(dx, dy)
            invalidate()

        }

    }

    fun setCompletedHdrResult(completed: MaskResult.Success?) {

        completedHdrResult = completed

        // The edited bitmap always comes from the result, replacing any set through
        // setEditedSegmentedBitmap.
        editedBitmap = completedHdrResult?.editedBitmap

        fitResultToView()

    }

    fun setEditedSegmentedBitmap(bitmap: Bitmap?) {

        editedBitmap = bitmap

        // Only the bitmap changes; matrices and viewRect stay as they are.
        invalidate()

    }

    fun setItemLoadResult(itemDataResult: ItemDataResult?) {

        // Restarts the flip alternation with a horizontal flip.
        flipCount = 0

        // When the item has no color matrix, the previous filter stays on maskPaint.
        itemDataResult?.itemData?.duoColorMatrix?.let { duoColorMatrix ->

            maskPaint.colorFilter = duoColorMatrix

        }

        // Gradients are sized and placed from viewRect, so with no fitted result the shader is
        // cleared instead.
        if (viewRect.width() > 0 && viewRect.height() > 0) {

            when {

                itemDataResult?.itemData?.backgroundData?.type == BackgroundType.GRADIENT_RADIAL -> {

                    val shader = RadialGradient(
                            viewRect.centerX(),
                            viewRect.centerY(),
                            itemDataResult!!.itemData!!.backgroundData!!
                                    .let {
                                        // Example: viewRect 1000x500 gives a radius of 250 for the
                                        // min edge, or 500 otherwise.
                                        if (it.isRadiusEqualMinEdge == true) {
                                            minOf(viewRect.width(),
                                                    viewRect.height())

                                        } else {
                                            maxOf(viewRect.width(),
                                                    viewRect.height())

                                        }
                                    }.div(2),
                            ColorParser.parseHexColors(itemDataResult!!.itemData!!.backgroundData!!.colors), null,
                            Shader.TileMode.CLAMP)
                    backgroundPaint.shader = shader
                }

                itemDataResult?.itemData?.backgroundData?.type == BackgroundType.GRADIENT_LINEAR -> {

                    val itemDrawData = itemDataResult!!.itemData!!.backgroundData!!
                    // A missing angle is treated as 0 before mapping to a direction.
                    val startPoint = viewRect.startPoint(itemDrawData.angle
                            .let { AngleMapper.toDirection(it?: 0) })
                    val endPoint = viewRect.endPoint(itemDrawData.angle
                            .let { AngleMapper.toDirection(it?: 0) })

                    val shader = LinearGradient(
                            startPoint.x,
                            startPoint.y,
                            endPoint.x,
                            endPoint.y,
                            ColorParser.parseHexColors(itemDataResult!!.itemData!!.backgroundData!!.colors), null,
                            Shader.TileMode.CLAMP)
                    backgroundPaint.shader = shader
                }

                itemDataResult?.itemData?.backgroundData?.type == BackgroundType.SINGLE_COLOR -> {

                    // With an empty color list the paint is left unchanged.
                    itemDataResult!!.itemData!!.backgroundData!!.colors.firstOrNull()
                            ?.let { singleColor ->

                        backgroundPaint.shader = null

                        // Color.parseColor throws IllegalArgumentException for strings it cannot
                        // parse.
                        backgroundPaint.color = Color.parseColor(singleColor)

                    }

                }

                else -> {

                    backgroundPaint.shader = null

                }

            }

        } else {

            backgroundPaint.shader = null

        }

        // Dropping the previous load keeps a late result for an older item from replacing the new
        // one.
        dispose(loadDisposable)

        // Only successful resources pass the filter, so applyLoadResult receives no loading or
        // error states from here.
        loadDisposable = bitmapLoader.load(itemDataResult)
                .filter { isSuccessful(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onLoadResult(this, it) }

    }

    fun fitResultToView() {

        // Fits the original inside viewBounds, centered. Example: view 1080x1920, original
        // 2000x1000: scale = min(0.54, 1.92) = 0.54, giving 1080x540 with dy = 690, so viewRect is
        // (0,690,1080,1230). Before layout, viewBounds is empty and viewRect becomes empty.
        completedHdrResult?.original?.let {

            bitmapRect.set(0f, 0f, it.width.toFloat(), it.height.toFloat())
            val scaleFactor = minOf(
                    viewBounds.width() / bitmapRect.width(),
                    viewBounds.height() / bitmapRect.height())
            val dx = (viewBounds.width() - bitmapRect.width() * scaleFactor) / 2
            val dy = (viewBounds.height() - bitmapRect.height() * scaleFactor) / 2
            imageMatrix.setScale(scaleFactor, scaleFactor)
            imageMatrix.postTranslate(dx, dy)
            baseMatrix.set(imageMatrix)

            imageMatrix.mapRect(viewRect, bitmapRect)
            invalidate()

        }

    }

    fun applyLoadResult(it: Resource<BitmapLoadResult>) {

        when (it.status) {

            Status.SUCCESS -> {
                // The first success relies on the copy made in fitResultToView; later successes
                // copy imageMatrix into baseMatrix again.
                if (hasLoaded) {

                    baseMatrix.set(imageMatrix)
                }

                hasLoaded = true
                itemResult = it.data
                // Each load re-centers the background, discarding flips made on the previous item.
                centerBitmap()
                invalidate()

            }

            // Loading and error results leave the current item in place.
            else -> Unit

        }

    }

}

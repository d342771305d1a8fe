/*
 * Draws a source bitmap scaled to fit the view, with a rendered sketch layered over it in several
 * blend modes chosen from a SketchViewState. applyState runs on the caller's thread: it stores the
 * colors and flags, rebuilds every transform matrix and paint setting, invalidates, and pushes the
 * state to a subject. That subject keeps the last state per 100 ms and renders it on an io thread
 * into bufferBitmap. A copy of bufferBitmap becomes sketchBitmap, followed by postInvalidate.
 * onDraw then layers the source image, single background or solid color, and the sketch, all
 * clipped to the fitted image rectangle.
 */
package net.branera.imagesketchlib.sketchview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.sketch.DimenRes
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import app.billing.Resource
import net.branera.imagesketchlib.SketchMode
import app.progress.ProgressViewState
import io.reactivex.Single
import io.reactivex.SingleEmitter
import sketch.SketchResult
import sketchview.SingleBackgroundData
import sketchview.SketchViewState
import io.reactivex.disposables.Disposable

class SketchView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    // Holds the latest state. The throttle below drops states that are replaced within the same
    // 100 ms window.
    private val stateSubject = BehaviorSubject.create<SketchViewState>()
    private var subscription: Disposable? = null

    private var isSingleBackground = false
    private var singleBackgroundBitmap: Bitmap? = null
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var isDoubleMode = false
    // Replayed from onSizeChanged, so the size-based matrices are rebuilt after a resize.
    var lastSketchViewState: SketchViewState? = null
        private set

    // Where the fitted image starts inside the view. Set by updateImageMatrix and subtracted again
    // in getResult.
    private var offsetX = 0f
    private var offsetY = 0f


    private var sourceBitmap: Bitmap? = null
    // onDraw reads only this copy, never bufferBitmap, which the io thread reuses for each render.
    private var sketchBitmap: Bitmap? = null
    private var bufferBitmap: Bitmap? = null

    // sourceRect is the bitmap's own bounds; displayRect is the same bounds mapped through
    // baseMatrix, i.e. where the image sits on screen.
    private val sourceRect = RectF()
    private val displayRect = RectF()

    private val colorMatrix = ColorMatrix()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val baseMatrix = Matrix()

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // sketchMatrix places the main sketch layer, secondaryMatrix places the glitch-shifted copy in
    // dual-color drawing, and reverseMatrix places the opposite-shifted copy in double mode.
    private val sketchMatrix = Matrix()
    private val secondaryMatrix = Matrix()
    private val reverseMatrix = Matrix()
    private val bufferCanvas = Canvas()
    private val translateMatrix = Matrix()
    private val panMatrix = Matrix()
    private val flipMatrix = Matrix()
    private val reverseTranslateMatrix = Matrix()
    private val singleBackgroundMatrix = Matrix()

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // When the layer drawn with this paint is restored, ADD sums the second color layer onto the
    // first wherever they overlap.
    private val addPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
            }

    // -99999 marks a color that is not set
    private var firstColor: Int = -99999
    private var secondColor: Int = -99999
    private var backgroundColor: Int = -99999

    init {
        // throttleLast emits the newest state at the end of each 100 ms window, so fast slider
        // moves render at most about ten times a second.
        subscription =
                stateSubject
                        .throttleLast(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe({ state ->
                            try {
                                renderState(state)
                            } catch (e: Exception) {
                                // The exception is caught inside onNext, so a failed render is
                                // only logged and the subscription keeps handling later states.
                                ignoreError(e)
                            }
                        }, this::ignoreError)
    }

    private fun renderState(state: SketchViewState) {
        // The buffer is cleared first, so old sketch pixels don't remain where the new sketch
        // draws nothing.
        bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        drawCompletedSketch(state, bufferCanvas)
        // Update sketchBitmap with a copy of the drawn buffer
        this.bufferBitmap?.let {
            this.sketchBitmap = it.copy(it.config, it.isMutable)
            // bufferCanvas remains bound to bufferBitmap for reuse
        }
        // postInvalidate is used because this runs on an io thread, where invalidate may not be
        // called.
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        handler.removeCallbacksAndMessages(null)
    }

    private fun ignoreError(e: Throwable) {
        android.util.Log.w("SketchView", "Sketch render failed", e)
    }

    // Renders the view into a bitmap the size of displayRect. Translating by the negative offsets
    // moves the fitted image's corner to the origin. For example, a 1000x800 view with a 500x500
    // bitmap scales by 1.6 to 800x800, so offsetX is 100, offsetY is 0, and the result is 800x800.
    private fun getResult(): Bitmap? {
        val resultBitmap =
                Bitmap.createBitmap(
                        displayRect.width().toInt(),
                        displayRect.height().toInt(),
                        Bitmap.Config.ARGB_8888
                )
        val resultCanvas = Canvas(resultBitmap)
        resultCanvas.translate(-offsetX, -offsetY)
        draw(resultCanvas)
        return resultBitmap
    }

    private fun emitResult(emitter: SingleEmitter<Resource<Bitmap>>) {
        getResult()?.let {emitter.onSuccess(Resource.success(it))}
            ?: emitter.onSuccess(Resource.error(null, IllegalStateException("Can not get result bitmap")))
    }

    // Needs a live source bitmap. If the source is null or recycled, the method returns without
    // storing the state.
    fun applyState(sketchViewState: SketchViewState) {
        this.sourceBitmap ?: return
        if (sourceBitmap?.isRecycled() == true) {
            return
        }

        // The buffer is sized to the source bitmap and is recreated if it was recycled or the
        // source size changed. bufferCanvas must be rebound to the new bitmap.
        if (bufferBitmap == null || bufferBitmap?.isRecycled == true ||
                bufferBitmap?.width != sourceBitmap?.width ||
                bufferBitmap?.height != sourceBitmap?.height) {
            bufferBitmap = createBufferBitmap()
            bufferBitmap?.let {
                bufferCanvas.setBitmap(it)
            }
        }

        lastSketchViewState = sketchViewState
        // Only SKETCH_SINGLE_BG and SKETCH_DOUBLE set these flags; every other mode clears both.
        isSingleBackground = sketchViewState.sketchMode == SketchMode.SKETCH_SINGLE_BG
        isDoubleMode = sketchViewState.sketchMode == SketchMode.SKETCH_DOUBLE
        firstColor = sketchViewState.firstColor
        secondColor = sketchViewState.secondColor
        backgroundColor = sketchViewState.backgroundColor
        // These updates read viewWidth and viewHeight, which stay 0 until onSizeChanged, so every
        // offset is 0 until the state is replayed there.
        updateBackgroundTranslation(sketchViewState.progressViewState)
        updatePanMatrix(sketchViewState.progressViewState)
        updateReverseMatrix(sketchViewState.progressViewState)
        // The flip pivot comes from the current sketchBitmap, which still holds the previous
        // render. Before the first render there is no pivot, so no mirroring is applied.
        updateFlipMatrix(sketchViewState.progressViewState)
        // Must run after the translate and flip matrices are rebuilt, because it combines one of
        // them with baseMatrix.
        updateMatrixForMode(sketchViewState.sketchMode)
        updateSaturation(sketchViewState.progressViewState)
        updateAlpha(sketchViewState.progressViewState)
        // A deferred state skips the immediate redraw; the postInvalidate after the background
        // render still draws it.
        if (!sketchViewState.isDeferredDraw) {
            invalidate()
        }
        stateSubject.onNext(sketchViewState)
    }

    private fun drawCompletedSketch(state: SketchViewState, canvas: Canvas) {
        // Only a Success result in a mode other than SKETCH_NONE is drawn. Otherwise the buffer
        // stays cleared and the copied sketchBitmap is fully transparent.
        if (state.sketchResult !is SketchResult.Success) return
        if (state.sketchMode == SketchMode.SKETCH_NONE) return

        val svg = (state.sketchResult as SketchResult.Success).sketchSVG
        svg.renderToCanvas(canvas, state.renderOptions)
    }

    // Takes the measured size, then fits the image again and replays the last state, so every
    // size-based offset is recomputed.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        updateImageMatrix()
        lastSketchViewState?.let { applyState(it) }
    }

    // Progress is divided by 100 and scaled by the view size: with viewWidth 1080 and
    // horizontalProgress 25, dx is 270.
    fun updateBackgroundTranslation(progress: ProgressViewState) {
        val dx = viewWidth * (progress.horizontalProgress / 100f)
        val dy = viewHeight * (progress.verticalProgress / 100f)
        translateMatrix.setTranslate(dx, dy)
    }

    fun updateMatrixForMode(mode: SketchMode) {
        when (mode) {
            // setConcat(base, other) applies the second matrix first. The shift therefore happens
            // in sketch-bitmap space and is then scaled and offset along with the image.
            SketchMode.SKETCH_FLIP -> sketchMatrix.setConcat(baseMatrix, flipMatrix)
            else -> sketchMatrix.setConcat(baseMatrix, translateMatrix)
        }
    }

    // Single.create renders nothing until subscribed, and each subscription builds a new result
    // bitmap.
    fun getResultBitmapObservable(): Single<Resource<Bitmap>>{
        return Single.create{ emitter -> emitResult(emitter)}
    }

    // Fits the source inside the view, keeping its aspect ratio, by taking the smaller scale and
    // centering. For a 1000x800 view and a 2000x1000 bitmap, the scale is 0.5, offsetX is 0 and
    // offsetY is 150. Nothing changes without a source bitmap.
    fun updateImageMatrix() {
        sourceBitmap?.let { bitmap ->
            sourceRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            val scaleFactor =
                    (viewWidth / bitmap.width).coerceAtMost(viewHeight / bitmap.height)
            baseMatrix.setScale(scaleFactor, scaleFactor)
            offsetX = (viewWidth - bitmap.width * scaleFactor) / 2f
            offsetY = (viewHeight - bitmap.height * scaleFactor) / 2f
            baseMatrix.postTranslate(offsetX, offsetY)
            baseMatrix.mapRect(displayRect, sourceRect)
            invalidate()
        }
    }

    // Ends the render subscription. States applied afterwards still update the matrices but are no
    // longer rendered into sketchBitmap.
    fun release() {
        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    // Each draw covers the earlier ones, and the clip keeps all layers inside the fitted image
    // area.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.clipRect(displayRect)
        drawSingleBackground(canvas)
        drawImage(canvas)
        drawBackgroundColor(canvas)
        drawSketchOverlay(canvas)
        drawSketchBackground(canvas)
        drawDualColorLayers(canvas)
    }

    private fun drawImage(canvas: Canvas) {
        // The source image is hidden when a background color is set or the single-background mode
        // is on.
        if (backgroundColor != -99999 || isSingleBackground) return
        val bitmap = sourceBitmap ?: return
        if (bitmap.isRecycled) return
        canvas.drawBitmap(bitmap, baseMatrix, bitmapPaint)
    }

    private fun drawSketchOverlay(canvas: Canvas) {
        // The plain overlay is drawn unless both colors are set; in that case drawDualColorLayers
        // draws the sketch instead.
        if (firstColor != -99999 && secondColor != -99999) return
        val bitmap = sketchBitmap ?: return
        if (bitmap.isRecycled) return
        canvas.drawBitmap(bitmap, sketchMatrix, overlayPaint)
    }

    private fun drawSingleBackground(canvas: Canvas) {
        if (!isSingleBackground) return
        val bitmap = singleBackgroundBitmap ?: return
        if (bitmap.isRecycled) return
        canvas.drawBitmap(bitmap, singleBackgroundMatrix, null)
    }

    private fun drawBackgroundColor(canvas: Canvas) {
        if (backgroundColor == -99999 || isSingleBackground) return
        canvas.drawColor(backgroundColor)
    }

    private fun drawSketchBackground(canvas: Canvas) {
        // Double mode adds a second sketch copy, shifted the opposite way through reverseMatrix.
        if (!isDoubleMode) return
        val bitmap = sketchBitmap ?: return
        if (bitmap.isRecycled) return
        canvas.drawBitmap(bitmap, reverseMatrix, overlayPaint)
    }

    private fun drawDualColorLayers(canvas: Canvas) {
        if (firstColor == -99999 || secondColor == -99999) return
        val bitmap = sketchBitmap ?: return
        if (bitmap.isRecycled) return

        // The outer layer groups both colored copies. Each inner layer draws the sketch, then
        // SRC_IN keeps the color only where the sketch has alpha, tinting it one flat color. The
        // second inner layer is restored through addPaint, so its ADD mode sums the second color
        // onto the first.
        canvas.saveLayer(null, maskPaint, Canvas.ALL_SAVE_FLAG)
        canvas.saveLayer(null, maskPaint, Canvas.ALL_SAVE_FLAG)
        canvas.drawBitmap(bitmap, sketchMatrix, maskPaint)
        canvas.drawColor(firstColor, PorterDuff.Mode.SRC_IN)
        canvas.restore()
        canvas.saveLayer(null, addPaint, Canvas.ALL_SAVE_FLAG)
        canvas.drawBitmap(bitmap, secondaryMatrix, maskPaint)
        canvas.drawColor(secondColor, PorterDuff.Mode.SRC_IN)
        canvas.restore()
        canvas.restore()
    }

    // Sized to match the source. applyState returns early without a source, so the 1x1 fallback is
    // not reached from there.
    private fun createBufferBitmap(): Bitmap {
        return Bitmap.createBitmap(
                sourceBitmap?.width ?: 1,
                sourceBitmap?.height ?: 1,
                Bitmap.Config.ARGB_8888
        )
    }

    // Only stores the bitmap. baseMatrix and displayRect keep their old values until
    // updateImageMatrix or onSizeChanged runs.
    fun setImageBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
    }

    // Scales the bitmap to cover displayRect by taking the larger scale and centering on it;
    // onDraw's clip cuts the overflow. For example, displayRect 800x800 and a 400x200 bitmap give
    // scale 4, i.e. 1600x800, placed 400 left of displayRect.left. displayRect must already be
    // fitted for this to line up.
    fun setSingleBackgroundData(singleBackgroundData: SingleBackgroundData) {
        singleBackgroundBitmap = singleBackgroundData.getBitmap()

        val bitmap = singleBackgroundBitmap
        if (bitmap != null) {
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            val widthScale: Float = displayRect.width() / bitmapWidth
            val heightScale: Float = displayRect.height() / bitmapHeight
            val scaleFactor: Float = widthScale.coerceAtLeast(heightScale)
            singleBackgroundMatrix.setScale(scaleFactor, scaleFactor)
            val offsetX = displayRect.left + (displayRect.width() - bitmapWidth * scaleFactor) / 2f
            val offsetY = displayRect.top + (displayRect.height() - bitmapHeight * scaleFactor) / 2f
            singleBackgroundMatrix.postTranslate(offsetX, offsetY)
        }

        invalidate()
    }

    fun resetTranslation() {
        translationY = 0f
    }

    // Shifts the view up by the app bar height in pixels; resetTranslation undoes this.
    fun applyAppBarOffset() {
        val appBarHeight = context.applicationContext.resources
            .getDimensionPixelSize(DimenRes.appBarHeight)
        translationY = -appBarHeight.toFloat()
    }

    private fun updateAlpha(progress: ProgressViewState) {
        // The value is cut to an Int and used directly as the paint alpha, which Paint reads on a
        // 0 to 255 scale. It applies to the three sketch paints but not to bitmapPaint.
        val opacity = progress.opacityProgress.toInt()
        overlayPaint.alpha = opacity
        maskPaint.alpha = opacity
        addPaint.alpha = opacity
    }

    private fun updateReverseMatrix(progress: ProgressViewState) {
        // Same offsets as the background translation but negated, so the double-mode copy moves
        // opposite to the main sketch.
        val dx = -viewWidth * (progress.horizontalProgress / 100f)
        val dy = -viewHeight * (progress.verticalProgress / 100f)
        reverseTranslateMatrix.setTranslate(dx, dy)
        reverseMatrix.setConcat(baseMatrix, reverseTranslateMatrix)
    }

    private fun updateFlipMatrix(progress: ProgressViewState) {
        val dx = -viewWidth * (progress.horizontalProgress / 100f)
        val dy = -viewHeight * (progress.verticalProgress / 100f)
        flipMatrix.setTranslate(dx, dy)
        sketchBitmap?.let {
            // Mirrors horizontally about the sketch bitmap's center, after the translation.
            flipMatrix.postScale(-1f, 1f, it.width / 2f, it.height / 2f)
        }
    }

    private fun updatePanMatrix(progress: ProgressViewState) {
        // glitchProgress adds a horizontal shift of viewWidth/2000 per unit, before the shared pan
        // offset. With viewWidth 1000 and glitchProgress 50, that is 25 pixels.
        val glitchOffset = viewWidth * progress.glitchProgress / 2000f
        val dx = viewWidth * (progress.horizontalProgress / 100f)
        val dy = viewHeight * (progress.verticalProgress / 100f)
        panMatrix.setTranslate(glitchOffset, 0f)
        panMatrix.postTranslate(dx, dy)
        secondaryMatrix.setConcat(baseMatrix, panMatrix)
    }

    private fun updateSaturation(progress: ProgressViewState) {
        // Higher progress means less color: 0 gives saturation 1.0, 30 gives 0.7, and 100 gives
        // grayscale. Only bitmapPaint, which draws the source image, gets this filter.
        val saturation = (100 - progress.saturationProgress) / 100f
        colorMatrix.setSaturation(saturation)
        bitmapPaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    }

}

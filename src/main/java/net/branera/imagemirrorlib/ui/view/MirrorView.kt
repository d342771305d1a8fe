/*
 * Draws a source bitmap through a set of mirror regions, with an optional overlay image on top,
 * and lets the user drag the image inside those regions. Each mirror gets a strip of the view, and
 * each strip is split into tiles. Each tile draws the whole source bitmap through its own matrix,
 * clipped to the tile's rectangle. refresh rebuilds this layout in a fixed order whenever the size
 * or the mirror changes, and scrolling then pans the tiles along the axis chosen by
 * updateOrientation.
 */
package net.branera.imagemirrorlib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import bitmap.useIfNotRecycled
import gesture.TouchGestureDetector
import kotlin.math.min
import app.mirror.Mirror
import net.branera.imagemirrorlib.data.MirrorWay
import net.branera.imagemirrorlib.data.Orientation

class MirrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var sourceBitmap: Bitmap? = null
    private var overlayBitmap: Bitmap? = null
    /**
     * Holds the source bitmap's size; resetBounds updates it in place and applyBoundsToTiles
     * assigns it to every tile.
     */
    private var bounds: RectF = RectF()
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
        ): Boolean {
            if (e1 == null) {
                return true
            }
            // The touched mirror pans in the opposite direction to the others
            var activeWay: MirrorWay? = null
            // The mirror under the point where the gesture started decides which way counts as
            // touched; if no mirror contains that point, activeWay stays null.
            mirror.mirrors.firstOrNull { it.rectF.contains(e1.x, e1.y) }?.let {
                activeWay = it.way
            }
            // Only the scroll distance on the current orientation's axis is used, and the other
            // distance is ignored.
            when (orientation) {
                Orientation.HORIZONTAL -> {
                    mirror.mirrors.forEach {
                        if (activeWay == it.way) {
                            it.panHorizontally(-distanceX)
                        } else {
                            it.panHorizontally(distanceX)
                        }
                    }
                }
                Orientation.VERTICAL -> {
                    mirror.mirrors.forEach {
                        if (activeWay == it.way) {
                            it.panVertically(-distanceY)
                        } else {
                            it.panVertically(distanceY)
                        }
                    }
                }
            }
            postInvalidate()
            return true
        }
    }
    private val gestureDetector: TouchGestureDetector = TouchGestureDetector(context, gestureListener)

    private var mirror: Mirror = Mirror(Orientation.HORIZONTAL, arrayListOf())
    private var orientation: Orientation = Orientation.HORIZONTAL

    private var matrix = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun getDrawnBitmap(): Bitmap? {
        // bounds holds the source bitmap's size, so this returns null when there is no source
        // bitmap or it has zero width or height.
        if (bounds.width() == 0F || bounds.height() == 0F) {
            return null
        }
        val canvas = Canvas()
        val shortestSide = min(bounds.width(), bounds.height())
        val bitmap = Bitmap.createBitmap(
            shortestSide.toInt(),
            shortestSide.toInt(),
            Bitmap.Config.ARGB_8888,
        )
        canvas.setBitmap(bitmap)
        val shrinkMatrix = Matrix()
        // Maps view coordinates onto the output bitmap. With a 1080 by 1920 source and a view
        // measured 540 wide, the output is 1080 square and scale is 2.
        val scale = shortestSide / measuredWidth
        shrinkMatrix.postScale(scale, scale)
        canvas.concat(shrinkMatrix)
        mirror.mirrors.forEach {
            it.metadataList.forEach { bitmapData ->
                canvas.save()
                canvas.clipRect(bitmapData.rectF)
                sourceBitmap.useIfNotRecycled {
                    canvas.drawBitmap(it, bitmapData.bitmapMatrix, paint)
                }
                canvas.restore()
            }
        }
        overlayBitmap.useIfNotRecycled {
            canvas.drawBitmap(it, matrix, paint)
        }
        return bitmap
    }

    fun refresh() {
        // The order matters. Tile rectangles are derived from the mirror rectangles, tiles take
        // bounds before their matrices are reset, and updateOrientation reads both the tile
        // rectangles and the reset matrices.
        resetBounds()
        layoutMirrors()
        layoutTiles()
        applyBoundsToTiles()
        updateOrientation()
        loadOverlay()
        invalidate()
    }

    private fun applyBoundsToTiles() {
        mirror.mirrors.forEach {
            it.metadataList.forEach { bitmapData ->
                bitmapData.originalRectF = bounds
                bitmapData.resetMatrix()
            }
        }
    }

    private fun resetBounds() {
        bounds.set(0F, 0F, sourceBitmap?.width?.toFloat() ?: 0F, sourceBitmap?.height?.toFloat() ?: 0F)
    }

    private fun layoutTiles() {
        mirror.mirrors.forEach {

            val left = it.rectF.left
            val top = it.rectF.top
            val right = it.rectF.right
            val bottom = it.rectF.bottom
            val width = it.rectF.width()
            val height = it.rectF.height()
            when (it.orientation) {
                Orientation.HORIZONTAL -> {
                    // Splits the mirror into equal columns, one per tile. A mirror running from 0
                    // to 540 with two tiles gets columns from 0 to 270 and from 270 to 540.
                    val cellWidth: Float = width / it.metadataList.size
                    it.metadataList.forEachIndexed { i, bitmapData ->
                        bitmapData.rectF.set(
                            i * cellWidth + left, top, (i + 1) * cellWidth, bottom
                        )
                    }
                }
                Orientation.VERTICAL -> {
                    val rowHeight: Float = height / it.metadataList.size
                    it.metadataList.forEachIndexed { i, bitmapData ->
                        bitmapData.rectF.set(
                            left, i * rowHeight + top, right, (i + 1) * rowHeight
                        )
                    }
                }
            }
        }
    }

    private fun layoutMirrors() {
        when (mirror.orientation) {
            Orientation.HORIZONTAL -> {
                // Mirrors placed side by side share the view width equally, so 540 pixels over two
                // mirrors gives 270 each. Each of these columns then stacks its tiles in rows,
                // which is why its orientation is set to VERTICAL.
                val cellWidth: Float = measuredWidth.toFloat() / mirror.mirrors.size
                mirror.mirrors.forEachIndexed { i, mirrorLayout ->
                    mirrorLayout.rectF.set(
                        i * cellWidth, 0F, (i + 1) * cellWidth, measuredHeight.toFloat()
                    )
                    mirrorLayout.orientation = Orientation.VERTICAL
                }
            }
            Orientation.VERTICAL -> {
                val rowHeight: Float = measuredHeight.toFloat() / mirror.mirrors.size
                mirror.mirrors.forEachIndexed { i, mirrorLayout ->
                    mirrorLayout.rectF.set(
                        0F, i * rowHeight, measuredWidth.toFloat(), (i + 1) * rowHeight
                    )
                    mirrorLayout.orientation = Orientation.HORIZONTAL
                }
            }
        }
    }

    private fun updateOrientation() {
        val firstMirror = mirror.mirrors.firstOrNull()
        val firstBitmap = firstMirror?.metadataList?.firstOrNull()
        if (firstBitmap != null) {
            val matrixRect = RectF()
            // Maps the source bounds through the first tile's matrix to get the size of the image
            // as it is drawn.
            firstBitmap.bitmapMatrix.mapRect(matrixRect, firstBitmap.originalRectF)
            // The axis on which the drawn image overhangs its tile more becomes the pan axis. An
            // image mapped to 800 by 540 inside a 270 by 540 tile overhangs 530 horizontally and 0
            // vertically, so the result is HORIZONTAL.
            orientation = when {
                (matrixRect.width() - firstBitmap.rectF.width()) > (matrixRect.height() - firstBitmap.rectF.height()) -> {
                    Orientation.HORIZONTAL
                }
                else -> {
                    Orientation.VERTICAL
                }
            }
        }
    }

    private fun loadOverlay() {
        if (mirror.overlayDrawable == null) {
            overlayBitmap = null
            matrix.reset()
        }
        mirror.overlayDrawable?.let {
            overlayBitmap = BitmapFactory.decodeResource(resources, it)
            overlayBitmap?.let { bitmap ->
                val overlayMatrix = Matrix()
                // Scales the overlay to fit and centres it. A 1080 by 720 overlay in a 540 square
                // view gets scale min(0.5, 0.75) = 0.5, becomes 540 by 360 and is shifted 0 across
                // and 90 down.
                val scale = kotlin.math.min(
                    measuredWidth.toFloat() / bitmap.width, measuredHeight.toFloat() / bitmap.height
                )
                val redundantYSpace = (measuredWidth - (bitmap.width * scale)) / 2f
                val redundantXSpace = (measuredHeight - (bitmap.height * scale)) / 2f
                overlayMatrix.preScale(scale, scale)
                // redundantYSpace is computed from the width and used as the x offset. The
                // translation is applied after the scale, so it is measured in view pixels.
                overlayMatrix.postTranslate(redundantYSpace, redundantXSpace)
                matrix = overlayMatrix
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Each tile saves the canvas, clips to its own rectangle and restores, so one tile's clip
        // never limits the next. The overlay is drawn last, above all tiles.
        mirror.mirrors.forEach {
            it.metadataList.forEach { bitmapData ->
                canvas.save()
                canvas.clipRect(bitmapData.rectF)
                sourceBitmap.useIfNotRecycled {
                    canvas.drawBitmap(it, bitmapData.bitmapMatrix, paint)
                }
                canvas.restore()
            }
        }
        overlayBitmap.useIfNotRecycled {
            canvas.drawBitmap(it, matrix, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measured from the width spec only, then forced square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        val length = min(measuredWidth, measuredHeight)
        setMeasuredDimension(length, length)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The whole layout is derived from the measured size, so any size change rebuilds it.
        refresh()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every non-null event goes to the gesture detector, and its result is returned as whether
        // the event was consumed.
        event?.let {
            return gestureDetector.onTouch(it)
        }
        return super.onTouchEvent(event)
    }

    fun setMirror(sourceBitmap: Bitmap?, mirror: Mirror) {
        // A mirror with no regions is ignored entirely, so the previous mirror and bitmap stay in
        // place.
        if (mirror.mirrors.isEmpty()) {
            return
        }
        this.mirror = mirror
        this.sourceBitmap = sourceBitmap
        refresh()
    }
}

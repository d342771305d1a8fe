/*
 * Draws a rounded swatch for one ColorItemModel, either filling the whole view with one paint or
 * splitting it into a top half and a bottom half. setPaints records the item and configures the
 * three paints and the colorType that onDraw switches on. onSizeChanged recomputes the rectangles
 * and clip path, then replays the last item so gradients match the real size.
 */
package net.branera.imagesketchlib.colorview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.sketch.DimenRes
import app.sketchmodel.ColorItemModel

class SketchColorView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    private val cornerRadius = resources.getDimension(DimenRes.colorCornerRadius)

    /**
     * These stay zero until the first size change, and gradient shaders are sized from them, so an
     * item set before layout is rebuilt later.
     */
    private var viewWidth = 0F
    private var viewHeight = 0F

    private val fullRect = RectF()
    private val topHalfRect = RectF()
    private val bottomHalfRect = RectF()
    private val clipPath = Path()

    // Used for gradient/single color full square
    private val singlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // Top half, either a solid color or a gradient
    private val topPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // Bottom is always solid color
    private val bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var colorType = SketchColorType.COLOR_SINGLE

    /**
     * Remembered so onSizeChanged can call setPaints again with the new dimensions.
     */
    private var lastColorItem: ColorItemModel? = null

    private fun getHalfViewHeight() = viewHeight / 2F

    /**
     * Depends on fullRect, so it must run after the rectangles are set.
     */
    private fun updateClipPath() {
        clipPath.reset()
        clipPath.addRoundRect(fullRect, cornerRadius, cornerRadius, Path.Direction.CW)
        clipPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Clipping before any fill is what rounds the corners of the square rectangles drawn
        // below.
        canvas.clipPath(clipPath)

        when (colorType) {
            SketchColorType.COLOR_SINGLE, SketchColorType.COLOR_SINGLE_GRADIENT -> {
                canvas.drawRect(fullRect, singlePaint)
            }

            SketchColorType.COLOR_DOUBLE, SketchColorType.COLOR_ONLY_TOP_GRADIENT -> {
                canvas.drawRect(topHalfRect, topPaint)
                canvas.drawRect(bottomHalfRect, bottomPaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()

        fullRect.set(0F, 0F, viewWidth, viewHeight)
        // For a 100x60 view the top half spans y 0 to 30 and the bottom half spans y 30 to 60.
        topHalfRect.set(0F, 0F, viewWidth, getHalfViewHeight())
        bottomHalfRect.set(0F, getHalfViewHeight(), viewWidth, viewHeight)

        updateClipPath()

        lastColorItem?.let { setPaints(it) }
    }

    fun setPaints(sketchColorItemViewState: ColorItemModel) {
        lastColorItem = sketchColorItemViewState
        val type = sketchColorItemViewState.colorModel.colorType
        when (type) {
            SketchColorType.COLOR_SINGLE -> {
                singlePaint.shader = null
                topPaint.shader = null

                singlePaint.color = sketchColorItemViewState.singleColorValue
            }

            // Shaders are cleared so that a gradient left from an earlier item does not replace
            // the solid colors.
            SketchColorType.COLOR_DOUBLE -> {
                singlePaint.shader = null
                topPaint.shader = null

                topPaint.color = sketchColorItemViewState.firstColorValue
                bottomPaint.color = sketchColorItemViewState.secondColorValue
            }

            SketchColorType.COLOR_SINGLE_GRADIENT -> {
                singlePaint.shader = sketchColorItemViewState.createGradientShader(viewWidth, viewHeight)
                topPaint.shader = null
            }

            SketchColorType.COLOR_ONLY_TOP_GRADIENT -> {
                singlePaint.shader = null
                // The gradient is sized to the full view height but drawn only into the top half,
                // while the bottom half takes firstColorValue.
                topPaint.shader = sketchColorItemViewState.createGradientShader(viewWidth, viewHeight)

                bottomPaint.color = sketchColorItemViewState.firstColorValue
            }
        }

        colorType = type

        invalidate()
    }
}

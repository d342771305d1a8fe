/*
 * Renders a two-finger gesture hint: a translucent rectangle over the whole view, plus two finger
 * bitmaps that slide apart along a diagonal and back. A reversing float animator drives the
 * offset. An int animator fades both paints in when that animator starts and out when it is
 * cancelled. Each animator tick rebuilds the matrices or the paint alphas, then invokes
 * updateNeedListener so the host redraws. setBounds must run before drawing so that scale and
 * positions match the view.
 */
package app.draw

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import app.drip.ColorResources
import app.drip.DimenResources
import app.drip.DrawableResources
import callback.NoArgCallback
import kotlin.math.min

/**
 * Draws two fingers over a dimmed backdrop, moving them diagonally apart and back together
 */
class FingerDoubleAnimation(val context: Context, val updateNeedListener: NoArgCallback) : Renderer() {
    /**
     * Both bitmaps are decoded once at construction; only the left one's size feeds the scale
     * computed in setBounds.
     */
    private val rightFingerBitmap = BitmapFactory.decodeResource(context.resources, DrawableResources.ic_finger_right)
    private val leftFingerBitmap = BitmapFactory.decodeResource(context.resources, DrawableResources.ic_finger_left)

    private val leftMatrix = Matrix()
    private val rightMatrix = Matrix()

    private val fingerRadius = context.resources.getDimension(DimenResources.sizeOnboardingRadius)
    private var viewBounds = RectF()

    /**
     * Factor applied to both bitmaps; it stays 1 until setBounds computes it from the view size.
     */
    private var scale = 1f


    /**
     * Starts fully transparent so the fingers stay invisible until the fade-in runs.
     */
    private val dripPaint = Paint().apply {
        color = ContextCompat.getColor(context, ColorResources.zenlaNiaColor)
        isAntiAlias = true
        alpha = 0
    }
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, ColorResources.colorBlackTransparent)
        alpha = 0
    }

    /**
     * Created with no values; each listener below sets the range, 0 to 255 or 255 to 0, just
     * before starting it.
     */
    private val alphaAnimator = ValueAnimator.ofInt().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        addUpdateListener { onAlphaUpdate(it) }
    }

    /**
     * With REVERSE mode the offset swings 0 to 100 pixels and back, one way every 700 ms; 300
     * repeats give 301 runs, about 210 s in all.
     */
    private val scaleAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 700
        repeatCount = 300
        repeatMode = ValueAnimator.REVERSE
        addUpdateListener { onScaleUpdate(it) }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            // Starting the motion also starts the fade-in, so reset() alone both shows and
            // animates the fingers.
            override fun onAnimationStart(animation: Animator?) {
                alphaAnimator.setIntValues(0, 255)
                alphaAnimator.start()
            }
        })
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

            // Cancelling, as release() does, fades the paints back out while the fingers hold
            // their last position.
            override fun onAnimationCancel(animation: Animator?) {
                alphaAnimator.setIntValues(255, 0)
                alphaAnimator.start()
            }
        })
    }

    /**
     * The backdrop gets a quarter of the finger alpha, so 255 gives 63 and the dimming stays
     * light.
     */
    private fun onAlphaUpdate(animator: ValueAnimator) {
        val alpha = animator.animatedValue as Int
        dripPaint.alpha = alpha
        shadowPaint.alpha = alpha / 4
        updateNeedListener.invoke()
    }

    private fun onScaleUpdate(animator: ValueAnimator) {
        updateMatrices(animator.animatedValue as Float)

        updateNeedListener.invoke()
    }

    /**
     * The backdrop is drawn first so the fingers are painted on top of it.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawRect(viewBounds, shadowPaint)
        canvas.drawBitmap(leftFingerBitmap, leftMatrix, dripPaint)
        canvas.drawBitmap(rightFingerBitmap, rightMatrix, dripPaint)
    }

    override fun setBounds(viewRectF: RectF) {
        this.viewBounds.set(viewRectF)

        // Fits the bitmap to a fifth of the view's limiting side: a 1080×1920 view and a 200×300
        // bitmap give min(5.4, 6.4) / 5 = 1.08.
        scale = min(viewRectF.width() / leftFingerBitmap.width, viewRectF.height() / leftFingerBitmap.height).div(5f)
        // Places the fingers at their closed position right away, so the first draw is correct
        // before any animator tick.
        updateMatrices(0f)
    }

    override fun reset() {
        scaleAnimator.start()
    }

    override fun release() {
        scaleAnimator.cancel()
    }

    /**
     * setScale replaces the whole matrix, so translations from earlier frames never accumulate;
     * postTranslate then moves in view pixels. The left finger goes left and down by delta, the
     * right one right and up. For example, delta 100 on a view centred at (540, 960) with a
     * 200-wide left bitmap puts the left finger at (340, 1060).
     */
    fun updateMatrices(delta: Float) {
        leftMatrix.setScale(scale, scale)
        leftMatrix.postTranslate(
                viewBounds.centerX() - leftFingerBitmap.width / 2f - delta,
                viewBounds.centerY() + delta
        )

        rightMatrix.setScale(scale, scale)
        rightMatrix.postTranslate(
                viewBounds.centerX() + delta,
                viewBounds.centerY() - rightFingerBitmap.height / 2f - delta
        )
    }
}

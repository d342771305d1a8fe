/*
 * Renders a single finger over a translucent full-view rectangle, moving it down from the view
 * centre and back. A reversing float animator supplies the vertical offset. On start and on
 * cancel, that animator also fades both paints in or out through a second int animator. Each tick
 * updates the matrix or the alphas and calls updateNeedListener so the host redraws. reset()
 * starts the cycle and release() cancels it; setBounds must be called first so that scale and
 * position follow the view.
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
import app.drip.DrawableResources
import callback.NoArgCallback
import kotlin.math.min

/**
 * Draws a finger over a dimmed backdrop, moving it up and down from the center of the view
 */
class FingerRightAnimation(val context: Context, val updateNeedListener: NoArgCallback) : Renderer() {
    /**
     * Its pixel size is the basis for the scale computed in setBounds.
     */
    private val fingerBitmap = BitmapFactory.decodeResource(context.resources, DrawableResources.ic_finger_right)

    private val matrix = Matrix()
    private var viewBounds = RectF()

    private var scale = 1f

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
     * Has no initial values; the start and cancel listeners set 0 to 255 or 255 to 0 just before
     * calling start.
     */
    private val alphaAnimator = ValueAnimator.ofInt().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        addUpdateListener { onAlphaUpdate(it) }
    }

    /**
     * The offset runs 0 to 100 pixels and back every 1.4 s, since REVERSE mode plays each odd
     * repeat backwards.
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

            // The fade-in is tied to the motion start, so a single reset() call makes the finger
            // appear and move.
            override fun onAnimationStart(animation: Animator?) {
                alphaAnimator.setIntValues(0, 255)
                alphaAnimator.start()
            }
        })
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

            // Triggered by release(); the finger stays where it was while it fades out.
            override fun onAnimationCancel(animation: Animator?) {
                alphaAnimator.setIntValues(255, 0)
                alphaAnimator.start()
            }
        })
    }

    /**
     * The shadow alpha is a quarter of the finger's, so at full opacity 255 the backdrop is dimmed
     * at 63.
     */
    private fun onAlphaUpdate(animator: ValueAnimator) {
        val alpha = animator.animatedValue as Int
        dripPaint.alpha = alpha
        shadowPaint.alpha = alpha / 4
        updateNeedListener.invoke()
    }

    private fun onScaleUpdate(animator: ValueAnimator) {
        updateMatrix(animator.animatedValue as Float)

        updateNeedListener.invoke()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(viewBounds, shadowPaint)
        canvas.drawBitmap(fingerBitmap, matrix, dripPaint)
    }

    override fun setBounds(viewRectF: RectF) {
        this.viewBounds.set(viewRectF)

        // A fifth of the tighter fit ratio: a 720×1280 view and a 180×240 bitmap give min(4, 5.33)
        // / 5 = 0.8.
        scale = min(viewRectF.width() / fingerBitmap.width, viewRectF.height() / fingerBitmap.height).div(5f)
        // Positions the finger at rest immediately, before any animator tick.
        updateMatrix(0f)
    }

    override fun reset() {
        scaleAnimator.start()
    }

    override fun release() {
        scaleAnimator.cancel()
    }

    /**
     * setScale resets the matrix on each call, so offsets never stack. The translate puts the
     * bitmap's top-left at the view centre moved down by delta, for example from (360, 640) to
     * (360, 740) at delta 100.
     */
    fun updateMatrix(delta: Float) {
        matrix.setScale(scale, scale)
        matrix.postTranslate(
                viewBounds.centerX(),
                viewBounds.centerY() + delta
        )
    }
}

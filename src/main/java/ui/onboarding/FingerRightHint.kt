/*
 * Draws an onboarding overlay: a dimmed rectangle over the view bounds, with a finger bitmap that
 * slides right and back. start() runs the loop animator, whose start callback fades in through the
 * alpha animator; stop() cancels the loop, whose cancel callback fades out. Each animation frame
 * changes a paint or the matrix and then calls the update listener so the host redraws, and draw()
 * paints whatever state was set last. setBounds() should come before drawing so the scale and
 * position are derived from the real view size.
 */
package ui.onboarding

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.min
import portrait.ColorRes
import portrait.DrawableRes

class FingerRightHint(private val context: Context, updateNeedListener: () -> Unit) : AnimatedOverlayHint() {

    private val updateListener = updateNeedListener

    /**
     * Decoded once at construction and reused for every frame.
     */
    private val fingerBitmap = BitmapFactory.decodeResource(context.resources, DrawableRes.ic_finger_right)

    private val matrix = Matrix()

    private var bounds: RectF = RectF()

    private var scale = 1f

    private val fingerPaint = Paint().apply {
        color = androidx.core.content.ContextCompat.getColor(context, ColorRes.portraitColor);
        isAntiAlias = true
        // Starts fully transparent so nothing shows until the fade-in runs.
        alpha = 0
    }

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = androidx.core.content.ContextCompat.getColor(context, ColorRes.colorBlackTransparent)
        alpha = 0
    }

    // Fades the finger and the dimmed background in or out together
    private val alphaAnimator = ValueAnimator.ofInt().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            fingerPaint.alpha = value

            // The background reaches at most 255 / 4 = 63 alpha in integer division, so the view
            // stays mostly visible under the dim.
            backgroundPaint.alpha = (value / 4)

            updateListener()
        }
    }

    private val loopAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 700
        // ValueAnimator.RESTART is 1, so this gives 300 repeats, and REVERSE makes each repeat run
        // the offset back the other way over another 700 ms.
        repeatCount = ValueAnimator.RESTART * 300
        repeatMode = ValueAnimator.REVERSE

        addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            updateMatrix(value)
            updateListener()
        }

        // Fade in when the loop starts
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                alphaAnimator.setIntValues(0, 255)
                alphaAnimator.start()
            }

        })

        // Fade out when the loop is cancelled
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                alphaAnimator.setIntValues(255, 0)
                alphaAnimator.start()
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, backgroundPaint)
        canvas.drawBitmap(fingerBitmap, matrix, fingerPaint)
    }

    override fun setBounds(viewRectF: RectF) {
        bounds.set(viewRectF)

        // Fits the bitmap to a fifth of the tighter dimension; for example, bounds of 1000x500 and
        // a 100x100 bitmap give min(10, 5) / 5 = 1.
        scale =
            min(bounds.width().toFloat() / fingerBitmap.width, bounds.height().toFloat() / fingerBitmap.height) / 5f
        // Places the finger at its resting position so it is correct before the loop begins.
        updateMatrix(0f)
    }

    override fun stop() {
        // The cancel callback registered above fades the overlay out.
        loopAnimator.cancel()
    }

    override fun start() {
        // The start callback registered above fades the overlay in alongside the motion.
        loopAnimator.start()
    }

    private fun updateMatrix(offset: Float) {
        matrix.setScale(scale, scale)
        // Translation is applied after scaling, so the scaled bitmap's top-left sits at the bounds
        // centre shifted right by the offset, 0 to 100 pixels, independent of scale.
        matrix.postTranslate(bounds.centerX() + offset, bounds.centerY());
    }
}

/*
 * Draws an onboarding overlay: a dimmed rectangle over the view bounds, with a left and a right
 * finger bitmap that move apart diagonally and back. start() runs the loop animator, whose start
 * callback fades in through the alpha animator; stop() cancels the loop, whose cancel callback
 * fades out. Both fingers share one paint, so they always fade together, and each frame updates
 * both matrices before calling the update listener so the host redraws. setBounds() should be
 * called before drawing, since it sets the shared scale and the resting positions.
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
import portrait.DimenRes
import portrait.DrawableRes

class FingerSwipeHint(private val context: Context, updateNeedListener: () -> Unit) : AnimatedOverlayHint() {

    private val updateListener = updateNeedListener

    /**
     * Both bitmaps are decoded once at construction and reused for every frame.
     */
    private val rightFingerBitmap = BitmapFactory.decodeResource(context.resources, DrawableRes.ic_finger_right)
    private val leftFingerBitmap = BitmapFactory.decodeResource(context.resources, DrawableRes.ic_finger_left)


    private val leftMatrix = Matrix()
    private val rightMatrix = Matrix()

    private val fingerRadius = context.resources.getDimension(DimenRes.sizeOnboardingRadius)

    private val bounds: RectF = RectF()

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

    // Fades the fingers and the dimmed background in or out together
    private val alphaAnimator = ValueAnimator.ofInt().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            fingerPaint.alpha = value

            // The background peaks at 255 / 4 = 63 alpha in integer division, keeping the view
            // readable under it.
            backgroundPaint.alpha = (value / 4)

            updateListener()
        }
    }

    private val loopAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 700
        // ValueAnimator.RESTART is 1, giving 300 repeats, and REVERSE sends the offset back toward
        // 0 on every other pass.
        repeatCount = ValueAnimator.RESTART * 300
        repeatMode = ValueAnimator.REVERSE

        addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            updateMatrices(value)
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
        canvas.drawBitmap(leftFingerBitmap, leftMatrix, fingerPaint)
        canvas.drawBitmap(rightFingerBitmap, rightMatrix, fingerPaint)

    }

    override fun setBounds(viewRectF: RectF) {
        this.bounds.set(viewRectF)

        // The scale comes from the left bitmap only and is applied to both fingers, each drawn at
        // a fifth of the tighter fit; for example, bounds of 1000x500 and a 100x100 bitmap give
        // scale 1.
        scale = min(
            bounds.width().toFloat() / leftFingerBitmap.width,
            bounds.height().toFloat() / leftFingerBitmap.height
        ) / 5f
        // Resets both fingers to their resting positions for the new bounds.
        updateMatrices(0f)
    }

    override fun stop() {
        // The cancel callback registered above fades the overlay out.
        loopAnimator.cancel()
    }

    override fun start() {
        // The start callback registered above fades the overlay in with the motion.
        loopAnimator.start()
    }

    // The fingers move apart diagonally as the offset grows
    private fun updateMatrices(offset: Float) {
        // The half-width shift uses the unscaled bitmap width, so it does not shrink with scale;
        // for example, centre (500, 800), width 200 and offset 50 place the left finger at (350,
        // 850), moving left and down.
        leftMatrix.setScale(scale, scale)
        leftMatrix.postTranslate(
            bounds.centerX() - (leftFingerBitmap.width / 2f) - offset,
            bounds.centerY() + offset
        );

        // The right finger moves right and up; for example, centre (500, 800), height 200 and
        // offset 50 place it at (550, 650).
        rightMatrix.setScale(scale, scale)
        rightMatrix.postTranslate(
            bounds.centerX() + offset,
            bounds.centerY() - (rightFingerBitmap.height / 2f) - offset
        );
    }
}

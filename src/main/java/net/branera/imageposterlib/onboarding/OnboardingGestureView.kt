package net.branera.imageposterlib.onboarding

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import app.poster.res.PosterColorRes
import app.poster.res.PosterDimenRes
import app.poster.res.PosterDrawableRes

/**
 * Shows the poster editor's gesture hint once per [OnBoardType]: two fingers spread apart and come
 * back together over the poster, telling the user the person can be moved, pinched and rotated.
 * A hint that was shown once is recorded in the preferences and never shown again; any touch on
 * the hint dismisses it.
 */
class OnboardingGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val fingerRadius = resources.getDimension(PosterDimenRes.sizeOnboardingRadius)

    private val scrimPaint = Paint().apply {
        color = Color.argb(102, 0, 0, 0)
    }

    private val fingerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, PosterColorRes.color_white)
        style = Paint.Style.FILL
    }

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, PosterColorRes.colorAccent)
        style = Paint.Style.STROKE
        strokeWidth = fingerRadius / 3f
    }

    private val leftFinger = ContextCompat.getDrawable(context, PosterDrawableRes.ic_finger_left)
    private val rightFinger = ContextCompat.getDrawable(context, PosterDrawableRes.ic_finger_right)

    /**
     * 0 holds the fingers together at the centre, 1 spreads them furthest apart.
     */
    private var spread = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 900
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            spread = it.animatedValue as Float
            invalidate()
        }
    }

    private var currentType: OnBoardType? = null

    init {
        visibility = GONE
    }

    /**
     * Shows the hint for [type] unless it was shown before; it is marked as shown right away.
     */
    fun showBoard(type: OnBoardType) {
        val key = KEY_PREFIX + type.name
        if (preferences.getBoolean(key, false)) return
        preferences.edit().putBoolean(key, true).apply()
        currentType = type
        visibility = VISIBLE
        if (!animator.isStarted) animator.start()
    }

    fun dismiss() {
        animator.cancel()
        currentType = null
        visibility = GONE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The first touch hides the hint and is not passed on, so it does not move the person.
        if (visibility == VISIBLE && event.actionMasked == MotionEvent.ACTION_DOWN) {
            dismiss()
            return true
        }
        return false
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (currentType == null) return
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), scrimPaint)

        val centerX = width / 2f
        val centerY = height / 2f
        // The fingers move along the diagonal, up to a quarter of the shorter side from the centre.
        val offset = fingerRadius * 2 + spread * (minOf(width, height) / 4f)
        val d = offset * 0.7071f

        drawFinger(canvas, centerX - d, centerY + d, leftFinger)
        drawFinger(canvas, centerX + d, centerY - d, rightFinger)
    }

    /**
     * Marks the touch point with a ring and draws the finger image with its tip on that point.
     */
    private fun drawFinger(canvas: Canvas, x: Float, y: Float, finger: Drawable?) {
        canvas.drawCircle(x, y, fingerRadius * 2, ringPaint)
        canvas.drawCircle(x, y, fingerRadius, fingerPaint)
        finger ?: return
        val w = finger.intrinsicWidth
        val h = finger.intrinsicHeight
        if (w <= 0 || h <= 0) return
        val left = (x - w / 2f).toInt()
        val top = y.toInt()
        finger.setBounds(left, top, left + w, top + h)
        finger.draw(canvas)
    }

    companion object {
        private const val PREFERENCES_NAME = "image_poster_onboarding"
        private const val KEY_PREFIX = "KEY_ONBOARDED_"
    }
}

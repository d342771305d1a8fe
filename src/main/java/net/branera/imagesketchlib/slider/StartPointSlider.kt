/*
 * Draws a horizontal slider whose filled bar runs from a fixed start point to a draggable thumb,
 * and reports a float progress as the user drags or taps. In DEFAULT mode the start point is the
 * track's left end and progress runs from 0 to max. In CENTER mode the start point is the view's
 * centre and progress runs from -max to max. onSizeChanged derives the track, touch area and inset
 * from the view size, updateThumbLayout turns the stored progress into a thumb x, and the gesture
 * listener maps the thumb x back to progress. That thumb x lives in thumbRect.left and is shared
 * by drawing, hit tests and scrolling.
 */
package net.branera.imagesketchlib.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class StartPointSlider @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF888888.toInt()
    }

    private val thumbPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
    }

    private val circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
    }

    private val trackRect: RectF = RectF()
    private val touchRect: RectF = RectF()
    private val thumbRect: RectF = RectF()

    private val gestureDetector: GestureDetector

    private var width = 0
    private var height = 0
    private var radius = 0
    private var baseRadius = 0
    private var inset = 0

    private var progress = 0f
    private var maxProgress = 100f
    private var mode: StartPointSliderMode = StartPointSliderMode.DEFAULT

    /**
     * Thickness in pixels of both the track and the filled bar; the value is used as is, without
     * density scaling.
     */
    private var rectHeight: Int = 8

    /**
     * Receives each progress value produced by a drag or tap; configure and setInitialProgress do
     * not call it.
     */
    var onProgressChangeListener: ((Float) -> Unit)? = null

    /**
     * If this is called before layout, trackRect has zero width and inset is 0, so the thumb sits
     * at x 0 until onSizeChanged recomputes it from the stored progress.
     */
    fun configure(max: Float, initialProgress: Float, mode: StartPointSliderMode) {
        maxProgress = max
        progress = initialProgress
        this.mode = mode
        updateThumbLayout()
        invalidate()
    }

    /**
     * Обновляет положение и размеры ползунка на основе текущего прогресса.
     */
    private fun updateThumbLayout() {
        thumbRect.set(Rect(
                0,
                height / 2 - rectHeight / 2,
                0,
                height / 2 + rectHeight / 2))

        // Example with max 100 and height 40 (inset 20) in a 240 px wide view (track width 200):
        // in CENTER, progress 0 gives 0.5*200+20 = 120, the view centre; in DEFAULT, progress 50
        // gives the same 120.
        thumbRect.left = when (mode) {
            StartPointSliderMode.CENTER -> (progress + maxProgress) / (2 * maxProgress) * trackRect.width()
            StartPointSliderMode.DEFAULT -> progress / maxProgress * trackRect.width()
        } + inset

        // right holds the fixed start point and left the thumb, so in DEFAULT mode left is
        // normally the larger of the two.
        thumbRect.right = when (mode) {
            StartPointSliderMode.CENTER -> width / 2f
            StartPointSliderMode.DEFAULT -> inset.toFloat()
        }
    }


    /**
     * distanceX is the previous x minus the current x, so subtracting it moves the thumb with the
     * finger; a step that would leave the track is dropped whole rather than clamped to the end.
     */
    private val canScroll: (Float) -> Boolean = { shift ->
        // Проверяем, может ли ползунок двигаться
        val newLeft = thumbRect.left - shift // Новая позиция после сдвига
        newLeft in trackRect.left..trackRect.right // Проверяем, находится ли в пределах трека

    }

    /**
     * The grab zone reaches inset, which is half the view height, on either side of the thumb.
     */
    private val isCloseToThumb: (Float) -> Boolean = { x ->
        // Проверяем, находится ли x в пределах отступа от thumbRect.left
        val distance = abs(x - thumbRect.left)
        distance < inset // Возвращаем true, если x попадает в пределы отступа от левого края ползунка
    }

    private val isInKoefArea: (MotionEvent) -> Boolean = {
        touchRect.contains(it.x,it.y)
    }


    /**
     * inset is half the height, so the enlarged circle (radius = inset) still fits at the track
     * ends. trackRect must be set before updateThumbLayout, because that method scales by its
     * width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = measuredWidth
        height = measuredHeight
        radius = height / 3
        inset = height / 2
        baseRadius = radius
        touchRect.set(Rect(
            inset, // Начало прямоугольника по оси X
            0, // Начало по оси Y (верхняя граница)
            w - inset, // Конец прямоугольника по оси X
            h // Конец по оси Y (полное покрытие высоты)
        ))
        trackRect.set(Rect(
                inset,
                height / 2 - rectHeight / 2,
                width - inset,
                height / 2 + rectHeight / 2))
        updateThumbLayout()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            radius = baseRadius
            invalidate()
        }
        // When the detector does not consume an event, the view still returns true, so it keeps
        // getting the rest of the gesture after a down.
        return if (gestureDetector.onTouchEvent(event)) super.onTouchEvent(event) else true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(trackRect, trackPaint)
        canvas.drawRect(thumbRect, thumbPaint)
        // The circle marks the thumb; its radius grows to inset while pressed and returns to
        // baseRadius on up or cancel.
        canvas.drawCircle(thumbRect.left, height / 2f, radius.toFloat(), circlePaint)
    }

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (canScroll(distanceX)) {
                    thumbRect.left -= distanceX
                    // This is the inverse of updateThumbLayout. With track width 200 and max 100
                    // in CENTER, left = inset+50 gives 0.25*200-100 = -50.
                    val newProgress = when (mode) {
                        StartPointSliderMode.CENTER -> ((thumbRect.left - inset) / trackRect.width()) * (2 * maxProgress) - maxProgress
                        StartPointSliderMode.DEFAULT -> maxProgress * (thumbRect.left - inset) / trackRect.width()
                    }
                    // The listener runs before progress is stored.
                    onProgressChangeListener?.invoke(newProgress)
                    progress = newProgress
                    invalidate()
                    return true
                }
                return true
            }

            override fun onDown(e: MotionEvent): Boolean {
                // A press near the thumb only enlarges it. A press elsewhere in touchRect jumps
                // the thumb to the finger. A press outside both changes nothing.
                if (isCloseToThumb(e.x)) {
                    radius = inset
                    invalidate()
                } else if (isInKoefArea(e)) {
                    radius = inset
                    // touchRect has the same x range as the track, so the jump yields a progress
                    // inside the mode's range.
                    thumbRect.left = e.x
                    val newProgress = when (mode) {
                        StartPointSliderMode.CENTER -> ((thumbRect.left - inset) / trackRect.width()) * (2 * maxProgress) - maxProgress
                        StartPointSliderMode.DEFAULT -> maxProgress * (thumbRect.left - inset) / trackRect.width()
                    }
                    onProgressChangeListener?.invoke(newProgress)
                    progress = newProgress
                    invalidate()
                } else {
                    return true
                }
                return super.onDown(e)
            }
        })
    }

    /**
     * Moves the thumb to the new progress under the current mode and max, without notifying the
     * listener.
     */
    fun setInitialProgress(progress: Float) {
        this.progress = progress
        updateThumbLayout()
        invalidate()
    }
}

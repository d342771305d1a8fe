/*
 * Turns raw touches into tap zones, vertical swipes and a press-and-hold signal for a story pager,
 * and reports each one through a nullable callback that the owner sets. Every event that reaches
 * onInterceptTouchEvent goes first to the swipe detector and the tap detector, then the hold start
 * or end is reported, and only then does the base pager decide whether to intercept. After the
 * pager intercepts, onTouchEvent still ends the hold but no longer feeds the detectors.
 */
package net.branera.homepagelib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import androidx.core.view.GestureDetectorCompat

import net.branera.homepagelib.stories.OnSwipeListener

import app.homepage.state.DimenRes

import screen.ScreenUtils

import kotlin.jvm.functions.Function0

class SelectiveViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * The zones are in screen pixels, matched against rawX and rawY, and they are computed once at
     * construction. previousRange and nextRange share their boundary value, and that value goes to
     * previous because previous is tested first.
     */
    val previousRange =
        IntRange(0, context.resources.getDimension(DimenRes.story_control_width).toInt())
    val nextRange =
        IntRange(
            context.resources.getDimension(DimenRes.story_control_width).toInt(),
            ScreenUtils.getScreenWidth()
        )
    /**
     * This is the bottom strip of height story_control_height. For example, a screen height of
     * 2000 and a control height of 200 give 1800..2000.
     */
    val navigateRange =
        IntRange(
            ScreenUtils.getScreenHeight() - context.resources.getDimension(DimenRes.story_control_height)
                .toInt(), ScreenUtils.getScreenHeight()
        )

    var onPreviousClicked: (() -> Unit)? = null
    var onNextClicked: (() -> Unit)? = null
    var onNavigateClicked: (() -> Unit)? = null

    var onSwipeUp: (() -> Unit)? = null
    var onSwipeDown: (() -> Unit)? = null

    var onStoryHoldListener: ((Boolean) -> Unit)? = null

    private val swipeListener = object : OnSwipeListener() {
        // UP and DOWN count as handled and other directions return false. onInterceptTouchEvent
        // does not use this result.
        override fun onSwipe(direction: OnSwipeListener.Direction): Boolean {
            if (direction == OnSwipeListener.Direction.UP) {
                onSwipeUp?.invoke()
                return true
            }
            return if (direction == OnSwipeListener.Direction.DOWN) {
                onSwipeDown?.invoke()
                true
            } else false
        }
    }

    private val tapListener = @SuppressLint("ClickableViewAccessibility")
    object : GestureDetector.SimpleOnGestureListener() {


        // The bottom strip wins over the side zones. With that 1800..2000 strip and a control
        // width of 100, a tap at (50, 1900) navigates, (50, 500) goes previous and (300, 500) goes
        // next. Each of these returns true even when its callback is unset.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (e.rawY.toInt() in navigateRange) {
                onNavigateClicked?.invoke()
                return true
            }

            if (e.rawX.toInt() in previousRange) {
                onPreviousClicked?.invoke()
                return true
            }

            if (e.rawX.toInt() in nextRange) {
                onNextClicked?.invoke()
                return true
            }

            return false
        }
    }

    private val tapDetector = GestureDetectorCompat(context, tapListener)
    private val swipeDetector = GestureDetectorCompat(context, swipeListener)

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event before the pager decides whether to intercept
        swipeDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)

        when (event.action) {
            // Hold starts on ACTION_DOWN and ends on ACTION_UP or ACTION_CANCEL.
            MotionEvent.ACTION_DOWN -> onStoryHoldListener?.invoke(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onStoryHoldListener?.invoke(false)
        }

        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Once the pager intercepts, the gesture ends here instead of in onInterceptTouchEvent.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onStoryHoldListener?.invoke(false)
        }
        return super.onTouchEvent(event)
    }
}

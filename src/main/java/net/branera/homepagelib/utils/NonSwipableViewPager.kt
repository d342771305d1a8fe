/*
 * Wraps ViewPager so that touch paging can be switched off at run time. While swiping is disabled,
 * both touch overrides return false, so the pager neither intercepts nor consumes touches, and
 * those touches stay with the child views.
 */
package net.branera.homepagelib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var swipingEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (this.swipingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (this.swipingEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    /**
     * The flag is read on every touch event, so a change takes effect from the next event. Pages
     * can still be changed from code.
     */
    fun setSwipingEnabled(swipingEnabled: Boolean) {
        this.swipingEnabled = swipingEnabled
    }
}

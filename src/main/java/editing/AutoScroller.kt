/*
 * Drives a slow, continuous scroll of a RecyclerView. start posts a runnable that moves the list
 * one pixel to the right and reposts itself every 10 ms, skipping the movement while a finger is
 * down. attach must come before start, and stop drops every pending post, so the loop ends.
 */
package editing

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AutoScroller {
    private var scrollOffset: Int = 0
    private var recyclerView: RecyclerView? = null
    private val handler = Handler()
    private val runnable: Runnable = Runnable { scrollStep() }
    private var touching: Boolean = false

    // Scrolls one pixel unless the user is touching the list, then reschedules itself.
    fun scrollStep() {
        if (!touching) recyclerView?.scrollBy(1, 0)
        handler.postDelayed(runnable, 10)
    }

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        this.scrollOffset = 0
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dx
            }
        })
        recyclerView.setOnTouchListener { view, motionEvent -> onTouch(view, motionEvent) }
    }

    fun start() {
        handler.postDelayed(runnable, 10)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Only records whether a finger is down and returns false, so the RecyclerView still handles
     * the gesture itself.
     */
    private fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touching = false
            MotionEvent.ACTION_DOWN -> touching = true
        }
        return false
    }
}

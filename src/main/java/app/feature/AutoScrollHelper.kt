/*
 * Drives a slow horizontal auto-scroll of a RecyclerView. attach stores the view and installs a
 * scroll listener and a touch listener; after that, a call to scheduleScroll or scrollTick starts
 * a loop on the handler that moves the list 2 pixels right every 10 milliseconds and then posts
 * itself again. A touch only pauses the movement, not the loop, and stop removes every pending
 * post to end it.
 */
package app.feature

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AutoScrollHelper {
    /**
     * Handler() takes the looper of the thread that builds the helper, so every tick runs on that
     * thread.
     */
    private val handler = Handler()
    private val runnable: Runnable = Runnable { scrollTick() }

    private var userTouching = false
    private var scrollOffset = 0
    private var recyclerView: RecyclerView? = null

    fun scrollTick() {
        if (!userTouching) {
            recyclerView?.scrollBy(2, 0)
        }

        scheduleScroll()
    }

    fun attach(recyclerView: RecyclerView) {
        this@AutoScrollHelper.recyclerView = recyclerView
        scrollOffset = 0
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dx
            }
        })
        recyclerView.setOnTouchListener { view, event -> onTouch(view, event) }
    }

    fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //cancel auto scrolling
                userTouching = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                userTouching = false
            }
            else -> {
            }
        }
        // Returning false leaves the event unconsumed, so the list still handles the user's own
        // drag.
        return false
    }


    fun scheduleScroll() {
        handler.postDelayed(runnable, 10)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }
}

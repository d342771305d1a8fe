/*
 * Slides a view up out of sight while the user drags a RecyclerView's content downward past a
 * threshold, and slides it back when the drag reverses or the list is near its start.
 * onScrollStateChanged records the scroll state that onScrolled then reads, and the accumulated dy
 * decides whether the list is near the start. The shown and hidden flags mark a show or hide
 * animation in flight, so repeated scroll callbacks do not restart it.
 */
package ui.scroll

import android.animation.Animator
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import android.animation.AnimatorListenerAdapter as SimpleAnimatorListener

class ViewHideOnScrollListener internal constructor(private val view: View, private val threshold: Float) :
    RecyclerView.OnScrollListener() {
    /**
     * Sum of every vertical scroll delta since the listener was attached; a positive value means
     * the list has scrolled away from its start.
     */
    private var totalDy = 0
    private var scrollState = 0
    private var shown = false
    private var hidden = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        scrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Example with threshold 200: scrolling by 150 leaves totalDy at 150, below the threshold,
        // so the show branch runs; another 80 makes 230 and switches to the drag branch.
        totalDy += dy
        if (totalDy < threshold) {
            if (view.translationY < threshold && !shown) {
                view.animate()
                    .translationY(0f)
                    .setDuration(DURATION_MILLS)
                    .setListener(object : SimpleAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            shown = false
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    .start()

                // Set right after start, so further callbacks during the animation skip this
                // branch.
                shown = true
                hidden = false
            }
        } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (dy > 0) {
                if (!hidden) {
                    view.animate()
                        .translationY((-threshold))
                        .setDuration(DURATION_MILLS)
                        .setListener(object : SimpleAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Clears the guard once the hide finishes, so a later downward
                                // drag starts another hide animation to the same position.
                                hidden = false
                            }
                        }).start()
                    hidden = true
                    shown = false
                }
            } else {
                if (!shown) {
                    view.animate()
                        .translationY(0f)
                        .setDuration(DURATION_MILLS)
                        .setListener(object : SimpleAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator) {
                                shown = false
                            }
                        }).start()
                    shown = true
                    hidden = false
                }
            }
        }
    }

    companion object {
        /**
         * Used for every show and hide animation.
         */
        private const val DURATION_MILLS: Long = 300
    }
}

/*
 * Makes smooth scrolls stop with the target item centred in the list instead of merely brought
 * into view: smoothScrollToPosition hands the position to a CenterSmoothScroller, whose distance
 * calculation aligns the item's midpoint with the box's midpoint.
 */
package net.branera.imagefxlib.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        // The target must be set before startSmoothScroll, which begins scrolling toward it.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // scroll so that the middle of the view lands on the middle of the box
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            val boxMiddle = boxStart + (boxEnd - boxStart) / 2
            val viewMiddle = viewStart + (viewEnd - viewStart) / 2
            // With box 0..1000 (middle 500) and view 1200..1400 (middle 1300), this returns -800;
            // snapPreference is ignored.
            return boxMiddle - viewMiddle
        }
    }
}

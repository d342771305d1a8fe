/*
 * Linear layout manager whose smooth scrolls end with the target item centred in the list rather
 * than just brought into view. Each smoothScrollToPosition call builds a fresh
 * CenterSmoothScroller.
 */
package net.branera.imagefitlib.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * This four-argument constructor is the one RecyclerView calls when the layout manager is named in
 * an XML layout.
 */
class CenterLayoutManager(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = CenterSmoothScroller( recyclerView.context)
        // The target must be set before startSmoothScroll.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Distance that moves the view's center onto the box's center
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // snapPreference is ignored. For a box 0..1000 and a view 100..300, this returns 500 -
            // 200 = 300, moving the view's centre from 200 to 500.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}

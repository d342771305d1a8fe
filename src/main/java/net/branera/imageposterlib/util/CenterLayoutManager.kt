/*
 * Makes smooth scrolls of a linear RecyclerView list stop with the target item centred in the
 * list, not just scrolled into view. smoothScrollToPosition sets the position on a
 * CenterSmoothScroller and starts it, and the scroller's calculateDtToFit decides the final
 * offset.
 */
package net.branera.imageposterlib.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val sscroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
        sscroller.targetPosition = position
        startSmoothScroll(sscroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Scrolls so that the center of the view lines up with the center of the box.
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // With a box of 0..1000 and a view at 100..300, this gives 0 + 500 - (100 + 100) =
            // 300, so the view moves 300 to span 400..600. snapPreference is ignored.
            return (boxStart
                    + (boxEnd - boxStart) / 2
                    - (viewStart + (viewEnd - viewStart) / 2))
        }
    }
}

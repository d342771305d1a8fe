package smoothscroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrollers that bring the target row to the top of the list, as a jump to a collection header
 * needs.
 */
object SmoothScrollerFactory {

    fun create(context: Context): LinearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
}

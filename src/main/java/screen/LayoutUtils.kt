package screen

import android.view.View
import android.view.ViewGroup

object LayoutUtils {

    /**
     * Adds child to parent, first taking it out of any parent it still has.
     */
    fun addView(parent: ViewGroup, child: View) {
        (child.parent as? ViewGroup)?.removeView(child)
        parent.addView(child)
    }
}

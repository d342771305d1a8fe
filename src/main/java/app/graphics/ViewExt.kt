/*
 * Wraps getLocationInWindow's two-int array as a Point of window-relative x and y.
 */
package app.graphics

import android.graphics.Point
import android.view.View

fun View.locationInWindow(): Point {
    val location = IntArray(2)
    this.getLocationInWindow(location)
    return Point(location[0], location[1])
}

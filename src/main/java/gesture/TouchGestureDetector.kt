package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Feeds touch events to a GestureDetector built for the given listener.
 */
class TouchGestureDetector(context: Context, listener: GestureDetector.OnGestureListener) {

    private val detector = GestureDetector(context, listener)

    fun onTouch(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}

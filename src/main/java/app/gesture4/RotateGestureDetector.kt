/*
 * Detects two-finger rotation. A second finger going down starts a gesture, snapshots the previous
 * event and computes the first vectors. If neither finger is near an edge, the listener's
 * onRotateBegin result sets the in-progress state. While in progress, each move reports a rotation
 * when the pressure ratio passes the threshold. A pointer-up or cancel ends the gesture and resets
 * the state.
 */
package app.gesture4

import android.content.Context
import android.view.MotionEvent
import kotlin.math.PI
import kotlin.math.atan2

/**
 * Detects rotation gestures using the supplied {@link MotionEvent}s.
 * The {@link OnRotateGestureListener} callback will notify you when
 * a certain gesture has been completed.
 */
class RotateGestureDetector(context: Context,
                            private val listener: OnRotateGestureListener
) : DualPointerGestureDetector(context) {

    /**
     * True while a starting gesture touches an edge; onRotateBegin is held back until a move
     * leaves the edge.
     */
    private var edgeTouch = false

    interface OnRotateGestureListener {
        fun onRotate(detector: RotateGestureDetector): Boolean
        fun onRotateBegin(detector: RotateGestureDetector): Boolean
        fun onRotateEnd(detector: RotateGestureDetector)
    }

    /**
     * Supplies a begin callback that returns true and an empty end callback; onRotate is still
     * left to subclasses.
     */
    abstract class SimpleOnRotateGestureListener : OnRotateGestureListener {
        override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
            return true
        }

        override fun onRotateEnd(detector: RotateGestureDetector) {
            // no-op
        }
    }

    fun getRotationDegrees(): Float {
        val prevAngle = atan2(getPrevVectorY().toDouble(), getPrevVectorX().toDouble())
        val currAngle = atan2(getCurrVectorY().toDouble(), getCurrVectorX().toDouble())
        // Example: a previous vector (100,0) has angle 0, and a current vector (0,100) has angle
        // π/2, giving -90 degrees.
        val degree = (prevAngle - currAngle) * 180 / PI
        return degree.toFloat()
    }

    override fun onStartEvent(action: Int, event: MotionEvent) {
        when (action) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                reset()

                // Copies the event because the base class later recycles the previous event. It
                // must be set before updateEvent, which reads it.
                setPrevEvent(MotionEvent.obtain(event))
                setTimeDelta(0)

                updateEvent(event)

                edgeTouch = isEdgeTouch(event)
                // If onRotateBegin returns false, the detector stays in the start state and the
                // next pointer-down tries again.
                if (!edgeTouch) setInProgress(listener.onRotateBegin(this))
            }

            MotionEvent.ACTION_MOVE -> {
                if (edgeTouch) {
                    edgeTouch = isEdgeTouch(event)
                    if (!edgeTouch) setInProgress(listener.onRotateBegin(this))
                }
            }
        }
    }

    override fun onProgressEvent(action: Int, event: MotionEvent) {
        when (action) {
            MotionEvent.ACTION_POINTER_UP -> {
                // Gesture ended
                updateEvent(event)

                if (!edgeTouch) listener.onRotateEnd(this)
                reset()
            }

            MotionEvent.ACTION_CANCEL -> {
                if (!edgeTouch) listener.onRotateEnd(this)
                reset()
            }

            MotionEvent.ACTION_MOVE -> {
                // Rotation event
                updateEvent(event)

                // Example: a current pressure of 0.5 over a previous pressure of 0.8 gives 0.625,
                // which does not exceed 0.67, so onRotate is skipped.
                val moveGestureThreshold = (getCurrPressure() / getPrevPressure()) > getThreshold()

                if (moveGestureThreshold) {
                    if (listener.onRotate(this)) {
                        // The baseline advances only when onRotate returns true; returning false
                        // makes the next angle measure from the older event.
                        getPrevEvent()!!.recycle()
                        setPrevEvent(MotionEvent.obtain(event))
                    }
                }
            }
        }
    }


    override fun reset() {
        super.reset()
        // Also clears edgeTouch, so the next gesture starts with the edge test not yet done.
        edgeTouch = false
    }

}

/*
 * Maps each supported TouchFocusType to a GestureDispatcher and hands out that dispatcher's
 * rotation, scale or scroll detector. The view both supplies the Context and receives the
 * forwarded gestures, so it must implement GestureDispatcher.GestureListener.
 */
package app.gesture5

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import app.rotation.RotationGestureDetector
import net.branera.imageposterlib.gesture.TouchFocusType
import net.branera.imageposterlib.ui.ImagePosterView

class TouchDetectorRegistry constructor(view: ImagePosterView) {

    /**
     * IMAGE is the only mapped type, so every getter throws for any other TouchFocusType.
     */
    private val detectors = hashMapOf(
        TouchFocusType.IMAGE to GestureDispatcher(view.context, view)
    )

    /**
     * Throws IllegalStateException rather than returning null when the type has no dispatcher; the
     * other two getters behave the same way.
     */
    fun getRotationDetector(touchFocusType: TouchFocusType): RotationGestureDetector {
        return detectors[touchFocusType]?.rotationDetector
            ?: throw IllegalStateException("touchFocusType type is not supported")
    }

    fun getScaleDetector(touchFocusType: TouchFocusType): ScaleGestureDetector {
        return detectors[touchFocusType]?.scaleDetector
            ?: throw IllegalStateException("touchFocusType type is not supported")
    }

    fun getGestureDetector(touchFocusType: TouchFocusType): GestureDetector {
        return detectors[touchFocusType]?.gestureDetector
            ?: throw IllegalStateException("touchFocusType type is not supported")
    }

}

package app.gesture2

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import app.gesture4.RotateGestureDetector

/**
 * The three detectors that turn touches on one layer into its move, scale and rotate callbacks.
 */
interface GestureHandler {

    fun getRotateDetector(): RotateGestureDetector

    fun getGestureDetector(): GestureDetector

    fun getScaleDetector(): ScaleGestureDetector
}

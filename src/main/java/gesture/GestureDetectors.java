/*
 * Exposes an implementer's rotate, general and scale gesture detectors through one interface.
 */
package gesture;

import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import app.gesture.RotateGestureDetector;

public interface GestureDetectors {

    RotateGestureDetector getTouchHelper();

    GestureDetector getGestureDetector();

    ScaleGestureDetector getScaleGestureDetector();
}

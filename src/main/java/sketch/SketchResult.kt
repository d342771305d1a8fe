/*
 * States of a sketch request: Idle, then Loading, then either Success with the SVG and its scale
 * or Error with the cause.
 */
package sketch

import com.caverock.androidsvg.SVG

sealed class SketchResult {

    class Success(
        val sketchSVG: SVG,
        val scale: Float
    ) : SketchResult()

    class Error(
        val throwable: Throwable
    ) : SketchResult()

    object Idle : SketchResult()

    object Loading : SketchResult()
}

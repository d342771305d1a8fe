/*
 * Applies the app bar offset to a SketchView when visible is true; false or null resets its
 * translation.
 */
@file:JvmName("SketchViewKt")

package app.ui.tint

import net.branera.imagesketchlib.sketchview.SketchView

fun setSketchVisible(sketchView: SketchView, isVisible: Boolean?) {
    if (isVisible == true) sketchView.applyAppBarOffset()
    else sketchView.resetTranslation()
}

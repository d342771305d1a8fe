/*
 * Passes sketch mode settings to a SketchModeView: an image resource, plus two mode values that
 * set list visibility and preview visibility.
 */
@file:JvmName("SketchModeViewKt")

package app.ui.tint

import net.branera.imagesketchlib.sketchmodeview.SketchModeView

fun setSketchModeImage(sketchModeView: SketchModeView, drawableRes: Int) {
    sketchModeView.setSketchModeImage(drawableRes)
}

fun setModeColor(sketchModeView: SketchModeView, mode: Int) {
    sketchModeView.setListVisibility(mode)
}

fun setModeStroke(sketchModeView: SketchModeView, mode: Int) {
    sketchModeView.setPreviewVisibility(mode)
}

/*
 * Gives a color item to a SketchColorView through the view's message queue, so it is applied
 * later, and ignores null items.
 */
@file:JvmName("SketchColorViewKt")

package app.ui.tint

import app.sketchmodel.ColorItemModel
import net.branera.imagesketchlib.colorview.SketchColorView

fun setPaintsSafely(sketchColorView: SketchColorView, colorItem: ColorItemModel?) {
    if (colorItem != null) {
        sketchColorView.post { sketchColorView.setPaints(colorItem) }
    }
}

/*
 * Pairs an effect item with its origin. Emptiness comes from the item, and empty() pairs an empty
 * item with Origin.NONE.
 */
package net.branera.imagefxlib.model

import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imagefxlib.japper.FXItem

class FXDataModel(
    val fx: FXItem,
    val origin: Origin
) {
    val isEmpty get() = fx.isEmpty

    companion object {
        fun empty() = FXDataModel(FXItem.empty(), Origin.NONE)
    }
}

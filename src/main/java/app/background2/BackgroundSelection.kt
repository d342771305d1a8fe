/*
 * Pairs a BackgroundItem with its Origin. The two factories build an empty item or a custom item
 * made from null, both with Origin.NONE.
 */
package app.background2

import net.branera.imagedriplib.view.background.japper.BackgroundItem
import net.branera.imagedriplib.view.main.model.Origin

class BackgroundSelection(
    val background: BackgroundItem,
    val origin: Origin
) {

    companion object {
        fun createEmpty() = BackgroundSelection(BackgroundItem.empty(), Origin.NONE)
        fun createCustom() = BackgroundSelection(BackgroundItem.custom(null), Origin.NONE)
    }

}

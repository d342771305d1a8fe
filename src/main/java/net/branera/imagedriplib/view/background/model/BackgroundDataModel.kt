package net.branera.imagedriplib.view.background.model

import net.branera.imagedriplib.view.background.japper.BackgroundItem
import net.branera.imagedriplib.view.main.model.Origin

/**
 * Groups a [BackgroundItem] with the [Origin] it was created from.
 */
class BackgroundDataModel(val background: BackgroundItem, val origin: Origin) {

    fun isEmpty() = background.isEmpty()

    companion object {
        /**
         * An empty background with origin [NONE][Origin.NONE], so [isEmpty] is true.
         */
        fun empty() = BackgroundDataModel(BackgroundItem.empty(), Origin.NONE)
    }
}

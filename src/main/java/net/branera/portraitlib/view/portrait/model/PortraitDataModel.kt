/*
 * Pairs a PortraitItem with its Origin; emptiness is decided by the item alone, and empty() builds
 * an empty item tagged Origin.NONE.
 */
package net.branera.portraitlib.view.portrait.model

import net.branera.imagedriplib.view.main.model.Origin
import net.branera.portraitlib.view.portrait.japper.PortraitItem

class PortraitDataModel(
    val portrait: PortraitItem,
    val origin: Origin
) {

    fun isEmpty(): Boolean {
        return portrait.isEmpty()
    }

    companion object {
        fun empty(): PortraitDataModel {
            return PortraitDataModel(PortraitItem.empty(), Origin.NONE)
        }
    }
}

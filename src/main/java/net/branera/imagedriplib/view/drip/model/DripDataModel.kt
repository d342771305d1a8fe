package net.branera.imagedriplib.view.drip.model

import net.branera.imagedriplib.view.drip.japper.DripItem
import net.branera.imagedriplib.view.main.model.Origin

/**
 * The main Drip data model used to group a [DripItem] and the creation [Origin].
 *
 * @property drip The [DripItem].
 * @property origin The [DripItem]'s creation [Origin].
 */
class DripDataModel(val drip: DripItem, val origin: Origin) {
    /**
     * Returns wheter the held [drip] is considered an empty drip model, or not.
     *
     * @return True if the wrapped drip model is considered empty, false otherwise.
     */
    fun isEmpty() = drip.isEmpty()

    /**
     * empty() gives a placeholder model, tested with isEmpty(), instead of a null drip.
     */
    companion object {
        /**
         * Creates a [DripDataModel] holding an empty [DripItem] and origin [NONE][Origin.NONE].
         *
         * @return The empty drip data model instance.
         */
        fun empty() = DripDataModel(DripItem.empty(), Origin.NONE)
    }
}

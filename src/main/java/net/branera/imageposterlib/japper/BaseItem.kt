package net.branera.imageposterlib.japper

import net.branera.fontslib.model.AvailableType
import net.branera.imagedriplib.view.main.model.Origin

/**
 * One poster of the catalogue. A null availableType counts as free.
 */
data class BaseItem(
    val itemId: String,
    val iconUrl: String,
    val data: BaseData,
    val availableType: AvailableType?
) {
    /**
     * Where the poster's files come from; set on its data when the lists are combined.
     */
    val origin: Origin
        get() = data.origin
}

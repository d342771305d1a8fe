package net.branera.imageposterlib.japper

import net.branera.fontslib.model.AvailableType
import net.branera.imagedriplib.view.main.model.Origin

/**
 * One poster of the catalogue. A null availableType counts as FREE.
 */
data class BaseItem(
    val itemId: String,
    val iconUrl: String,
    val data: BaseData,
    private val type: AvailableType?
) {
    val availableType: AvailableType
        get() = type ?: AvailableType.FREE

    val origin: Origin
        get() = data.origin
}

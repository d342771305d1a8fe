/*
 * Bundles what one item needs for display: its identifier, icon URL, background and layer data,
 * and a color filter applied as a duotone.
 */
package net.branera.duotonelib.model

import net.branera.imagedriplib.view.main.model.Origin
import android.graphics.ColorFilter
import net.branera.fontslib.model.AvailableType
import net.branera.duotonelib.japper.BackgroundData
import net.branera.duotonelib.japper.LayerData

data class ItemDataModel(
    val id: String,
    val iconUrl: String,
    val backgroundData: BackgroundData,
    val duoColorMatrix: ColorFilter,
    val layerData: LayerData,
    val origin: Origin = Origin.NONE,
    val availableType: AvailableType = AvailableType.FREE
)

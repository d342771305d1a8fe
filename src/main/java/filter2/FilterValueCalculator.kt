package filter2

import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

/**
 * Maps a slider position (progress out of max) linearly onto the metadata's minValue..maxValue.
 * Progress 0, which the seek bar (1..max) never gives, is the untouched Progress() that each ranged
 * item starts from: it gives the position of defaultValue, so the item starts there, at its default
 * (a default at the minimum stays at 0, which gives the minimum when that is 0).
 */
object FilterValueCalculator {

    fun calculate(metaModel: FilterMetaDataModel, inputValue: FilterValue.Progress): Float {
        val range = metaModel.maxValue - metaModel.minValue
        if (inputValue.progress == 0f) return (metaModel.defaultValue - metaModel.minValue) * inputValue.max / range
        return metaModel.minValue + range * inputValue.progress / inputValue.max
    }
}

package filter2

import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

/**
 * Maps a slider position (progress out of max) linearly onto the metadata's minValue..maxValue.
 */
object FilterValueCalculator {

    fun calculate(metaModel: FilterMetaDataModel, inputValue: FilterValue.Progress): Float {
        return metaModel.minValue + (metaModel.maxValue - metaModel.minValue) * inputValue.progress / inputValue.max
    }
}

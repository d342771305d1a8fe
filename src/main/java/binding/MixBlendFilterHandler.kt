package binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

/**
 * Applies Progress values as an overlay blend's mix, the strength it is laid over the photo with.
 * A Single value returns early.
 */
class MixBlendFilterHandler : FilterHandler {
    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is GPUImageMixBlendFilter
    }

    override fun applyFilter(
        filter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        when (filterValue) {
            is FilterValue.Progress -> {
                if (filter is GPUImageMixBlendFilter) {
                    filter.setMix(FilterValueCalculator.calculate(filterMetaDataModel, filterValue))
                }
            }

            is FilterValue.Single -> return
        }
    }
}

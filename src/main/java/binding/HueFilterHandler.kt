/*
 * Drives a HueFilter from slider input. canApply matches only that type. applyFilter maps a
 * Progress value through FilterValueCalculator using the given metadata and passes the result to
 * setProgress.
 */
package binding

import filter.HueFilter
import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class HueFilterHandler : FilterHandler {
    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is HueFilter
    }

    override fun applyFilter(
        filter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Only Progress changes the filter. Single returns at once and leaves it unchanged.
        when (filterValue) {
            is FilterValue.Progress -> {
                val progress = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)
                // The type is checked again because the parameter is a nullable GPUImageFilter. A
                // null or different filter is skipped after the calculation.
                if (filter is HueFilter) {
                    filter.setProgress(progress)
                }
            }

            is FilterValue.Single -> return
        }
    }
}

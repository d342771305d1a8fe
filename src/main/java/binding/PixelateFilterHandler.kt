/*
 * Drives a PixelateFilter from slider input. canApply matches only that type. applyFilter maps a
 * Progress value through FilterValueCalculator using the given metadata and passes the result to
 * setIntensity.
 */
package binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import filters.PixelateFilter
import kotlin.NoWhenBranchMatchedException
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class PixelateFilterHandler : FilterHandler {
    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is PixelateFilter
    }

    override fun applyFilter(
        filter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Only Progress changes the filter. Single returns at once, and any other FilterValue kind
        // throws NoWhenBranchMatchedException.
        when (filterValue) {
            is FilterValue.Progress -> {
                val progress = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)
                // The type is checked again because the parameter is a nullable GPUImageFilter. A
                // null or different filter receives nothing, though the value was already
                // calculated.
                if (filter is PixelateFilter) {
                    filter.setIntensity(progress)
                }
            }

            is FilterValue.Single -> return

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/*
 * Drives an IntensityFilter from slider input. canApply matches only that type. applyFilter maps a
 * Progress value through FilterValueCalculator using the given metadata and passes the result to
 * setIntensity.
 */
package binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import filters.IntensityFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class IntensityFilterHandler : FilterHandler {
    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is IntensityFilter
    }

    override fun applyFilter(
        filter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Only Progress changes the filter. Single returns at once and leaves the filter as it is.
        when (filterValue) {
            is FilterValue.Progress -> {
                val progress = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)
                // applyFilter does not rely on canApply having been called first. It checks the
                // type here, so a null or different filter is skipped after the calculation.
                if (filter is IntensityFilter) {
                    filter.setIntensity(progress)
                }
            }

            is FilterValue.Single -> return
        }
    }
}

/*
 * Routes a Progress value to an IntensityFilter's setIntensity after converting it with
 * FilterValueCalculator and the filter metadata. canApply reports whether this handler matches a
 * given filter by its type.
 */
package app.filter.binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import filters.IntensityFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class ProgressIntensityBinder : FilterHandler {

    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is IntensityFilter
    }

    override fun applyFilter(filter: GPUImageFilter?, filterValue: FilterValue, filterMetaDataModel: FilterMetaDataModel) {
        when (filterValue) {
            is FilterValue.Progress -> {
                val value = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)
                // Any other filter type, or null, is skipped after the value has already been
                // computed.
                if (filter is IntensityFilter) filter.setIntensity(value)
            }
            is FilterValue.Single -> {}
        }
    }
}

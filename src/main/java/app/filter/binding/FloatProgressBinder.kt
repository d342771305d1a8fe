/*
 * Connects a progress-style FilterValue to a FloatFilter. canApply checks the filter's type, then
 * applyFilter converts the progress through FilterValueCalculator using the filter metadata and
 * passes the result to setValue.
 */
package app.filter.binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import filters.FloatFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class FloatProgressBinder : FilterHandler {

    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is FloatFilter
    }

    override fun applyFilter(filter: GPUImageFilter?, filterValue: FilterValue, filterMetaDataModel: FilterMetaDataModel) {
        // Single values are accepted but ignored, so only Progress changes the filter.
        when (filterValue) {
            is FilterValue.Progress -> {
                val value = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)

                if (filter is FloatFilter) {
                    filter.setValue(value)
                }
            }
            is FilterValue.Single -> {}
        }
    }
}

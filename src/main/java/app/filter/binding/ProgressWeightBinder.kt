/*
 * Sets a WeightFilter's weight from a progress control. canApply tests for that type, and
 * applyFilter converts the Progress value with FilterValueCalculator and the metadata model, then
 * calls setWeight.
 */
package app.filter.binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import filters.WeightFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class ProgressWeightBinder : FilterHandler {

    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is WeightFilter
    }

    override fun applyFilter(filter: GPUImageFilter?, filterValue: FilterValue, filterMetaDataModel: FilterMetaDataModel) {
        when (filterValue) {
            is FilterValue.Progress -> {
                val value = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)

                // A filter of any other type, or null, receives nothing, and Single inputs never
                // reach this point.
                if (filter is WeightFilter) {
                    filter.setWeight(value)
                }
            }
            is FilterValue.Single -> {}
        }
    }
}

/*
 * Connects a Progress value to an EmptyChromaticFilter. canApply matches that type, and
 * applyFilter maps the progress through FilterValueCalculator with the metadata model before
 * calling setValue on the filter.
 */
package app.filter.binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import filters.EmptyChromaticFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class ProgressValueBinder : FilterHandler {

    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is EmptyChromaticFilter
    }

    override fun applyFilter(filter: GPUImageFilter?, filterValue: FilterValue, filterMetaDataModel: FilterMetaDataModel) {
        when (filterValue) {
            is FilterValue.Progress -> {
                val value = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)

                // The type check is repeated because applyFilter takes any GPUImageFilter or null.
                // Anything other than an EmptyChromaticFilter is skipped after the value has been
                // computed.
                if (filter is EmptyChromaticFilter) {
                    filter.setValue(value)
                }
            }
            is FilterValue.Single -> {}
        }
    }
}

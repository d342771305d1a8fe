/*
 * A FilterHandler that never claims a filter, because canApply returns false for every input,
 * including null.
 */
package app.filter.binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class NoOpProgressBinder : FilterHandler {

    override fun canApply(filter: GPUImageFilter?): Boolean {
        return false
    }

    override fun applyFilter(filter: GPUImageFilter?, filterValue: FilterValue, filterMetaDataModel: FilterMetaDataModel) {
        when (filterValue) {
            is FilterValue.Progress -> {
                // The calculated value is discarded and the filter argument is never read, so a
                // Progress value changes no filter.
                FilterValueCalculator.calculate(filterMetaDataModel, filterValue)
            }
            is FilterValue.Single -> {}
        }
    }
}

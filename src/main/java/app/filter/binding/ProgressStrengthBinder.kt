/*
 * Feeds a Progress value into StrengthFilter.setStrength after FilterValueCalculator has converted
 * it with the given metadata. canApply lets a caller test by type whether this handler fits a
 * filter.
 */
package app.filter.binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import filters.StrengthFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class ProgressStrengthBinder : FilterHandler {

    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is StrengthFilter
    }

    override fun applyFilter(filter: GPUImageFilter?, filterValue: FilterValue, filterMetaDataModel: FilterMetaDataModel) {
        // Single values take the empty branch, so only Progress changes the filter's strength.
        when (filterValue) {
            is FilterValue.Progress -> {
                val value = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)

                if (filter is StrengthFilter) {
                    filter.setStrength(value)
                }
            }
            is FilterValue.Single -> {}
        }
    }
}

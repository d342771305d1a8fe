/*
 * Drives an OffsetFilter from a progress control. canApply checks for that type, and applyFilter
 * converts the Progress value through FilterValueCalculator with the metadata model before passing
 * it to setProgress.
 */
package app.filter.binding

import filter.OffsetFilter
import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class ProgressOffsetBinder : FilterHandler {

    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is OffsetFilter
    }

    override fun applyFilter(filter: GPUImageFilter?, filterValue: FilterValue, filterMetaDataModel: FilterMetaDataModel) {
        // Only Progress reaches the filter. A Single value leaves it unchanged, and so does a
        // filter that is not an OffsetFilter.
        when (filterValue) {
            is FilterValue.Progress -> {
                val value = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)

                if (filter is OffsetFilter) {
                    filter.setProgress(value)
                }
            }
            is FilterValue.Single -> {}
        }
    }
}

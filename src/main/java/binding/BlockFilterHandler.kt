/*
 * Drives a BlockFilter from slider input. canApply matches only that type. applyFilter maps a
 * Progress value through FilterValueCalculator using the given metadata and passes the result to
 * setTime.
 */
package binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import filters.BlockFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class BlockFilterHandler : FilterHandler {
    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is BlockFilter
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
                // type here itself, so a null or different filter is skipped after the
                // calculation.
                if (filter is BlockFilter) {
                    filter.setTime(progress)
                }
            }

            is FilterValue.Single -> return
        }
    }
}

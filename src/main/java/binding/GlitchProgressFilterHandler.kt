/*
 * Drives a GlitchProgressFilter from slider input. canApply matches only that type. applyFilter
 * maps a Progress value through FilterValueCalculator using the given metadata and passes the
 * result to setProgress.
 */
package binding

import filter.GlitchProgressFilter
import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlin.NoWhenBranchMatchedException
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class GlitchProgressFilterHandler : FilterHandler {
    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is GlitchProgressFilter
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
                // applyFilter checks the type itself rather than trusting canApply. A null or
                // different filter receives nothing, though the value was calculated.
                if (filter is GlitchProgressFilter) {
                    filter.setProgress(progress)
                }
            }

            is FilterValue.Single -> return

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

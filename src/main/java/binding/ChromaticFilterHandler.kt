/*
 * Drives the three chromatic filters (shift, pulse and swizzle) from slider input. canApply
 * accepts any of them. applyFilter converts a Progress value once through FilterValueCalculator
 * and sends it to the matching filter's setTime.
 */
package binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import filters.ChromaticPulseFilter
import filters.ChromaticShiftFilter
import filters.ChromaticSwizzleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class ChromaticFilterHandler : FilterHandler {
    override fun canApply(filter: GPUImageFilter?): Boolean {
        // Returns true for any of the three chromatic types. A null or any other filter returns
        // false.
        return filter is ChromaticShiftFilter || filter is ChromaticPulseFilter || filter is ChromaticSwizzleFilter
    }

    override fun applyFilter(
        filter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Only Progress changes a filter. Single returns at once and leaves the filter as it is.
        when (filterValue) {
            is FilterValue.Progress -> {
                val progress = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)
                // Each branch smart-casts to its own type before calling setTime. A null or
                // unmatched filter falls through with no call, although the value has already been
                // calculated.
                when (filter) {
                    is ChromaticShiftFilter -> {
                        filter.setTime(progress)
                    }

                    is ChromaticPulseFilter -> {
                        filter.setTime(progress)
                    }

                    is ChromaticSwizzleFilter -> {
                        filter.setTime(progress)
                    }
                }
            }

            is FilterValue.Single -> return
        }
    }
}

/*
 * Turns a Progress value into a ScalarFilter's scalar. FilterValueCalculator derives the number
 * from the metadata and the progress, and setScalar applies it once canApply has matched the type.
 */
package app.filter.binding

import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import filters.ScalarFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class ScalarProgressBinder : FilterHandler {

    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is ScalarFilter
    }

    override fun applyFilter(filter: GPUImageFilter?, filterValue: FilterValue, filterMetaDataModel: FilterMetaDataModel) {
        // The Single branch is empty, so only Progress updates the scalar.
        when (filterValue) {
            is FilterValue.Progress -> {
                val value = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)

                if (filter is ScalarFilter) {
                    filter.setScalar(value)
                }
            }
            is FilterValue.Single -> {}
        }
    }
}

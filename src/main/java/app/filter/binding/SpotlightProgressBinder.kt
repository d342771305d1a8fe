/*
 * Drives a SpotlightFilter from progress. The calculated value is mirrored within the metadata's
 * minimum-to-maximum range to give a radius, and each Progress update resets the center, the
 * colors, the radius and a fade radius twice as large. canApply matches on the SpotlightFilter
 * type.
 */
package app.filter.binding

import android.graphics.PointF
import filter2.FilterHandler
import filter2.FilterValueCalculator
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import filters.SpotlightFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

class SpotlightProgressBinder : FilterHandler {

    override fun canApply(filter: GPUImageFilter?): Boolean {
        return filter is SpotlightFilter
    }

    override fun applyFilter(filter: GPUImageFilter?, filterValue: FilterValue, filterMetaDataModel: FilterMetaDataModel) {
        when (filterValue) {
            is FilterValue.Progress -> {
                val value = FilterValueCalculator.calculate(filterMetaDataModel, filterValue)
                // Inverts the value within the range; the untouched maximum falls back to 1
                var radius = filterMetaDataModel.maxValue - (value - filterMetaDataModel.minValue)
                if (radius == filterMetaDataModel.maxValue) radius = 1f
                val center = PointF(0.5f, 0.5f)
                val colors = floatArrayOf(0f, 0f, 0f)

                if (filter is SpotlightFilter) {
                    filter.setCenter(center)
                    filter.setColors(colors)
                    filter.setRadius(radius)
                    filter.setFadeRadius(radius*2)
                }
            }
            is FilterValue.Single -> {}
        }
    }
}

package filter2

import app.filter.binding.FloatProgressBinder
import app.filter.binding.FloatProgressBinderAlt
import app.filter.binding.ProgressScaleBinder
import app.filter.binding.ProgressValueBinder
import app.filter.binding.ProgressWeightBinder
import app.filter.binding.ScalarProgressBinder
import app.filter.binding.SpotlightProgressBinder
import binding.AmountFilterHandler
import binding.BlockFilterHandler
import binding.ChromaticFilterHandler
import binding.DriftFilterHandler
import binding.GlitchProgressFilterHandler
import binding.HueFilterHandler
import binding.IntensityFilterHandler
import binding.InvertFilterHandler
import binding.LensFilterHandler
import binding.MixBlendFilterHandler
import binding.MirrorFilterHandler
import binding.NoiseFilterHandler
import binding.OffsetFilterHandler
import binding.PixelateFilterHandler
import binding.ProgressFilterHandler
import binding.ScanlineFilterHandler
import binding.ShakeFilterHandler
import binding.SliceFilterHandler
import binding.SpreadFilterHandler
import binding.StrengthFilterHandler
import binding.TearFilterHandler
import binding.TimeFilterHandler
import binding.VignetteFilterHandler
import binding.WaveFilterHandler
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.imagefilterlib.ui.FilterValue

/**
 * Sets a slider value on a GPU filter. Each handler knows one kind of filter parameter (amount,
 * intensity, time, offset ...); every handler that accepts the filter gets the value, since one
 * shader filter can take several of these parameters.
 */
object FilterApplier {

    private val handlers: List<FilterHandler> = listOf(
        AmountFilterHandler(),
        BlockFilterHandler(),
        ChromaticFilterHandler(),
        DriftFilterHandler(),
        GlitchProgressFilterHandler(),
        HueFilterHandler(),
        IntensityFilterHandler(),
        InvertFilterHandler(),
        LensFilterHandler(),
        MirrorFilterHandler(),
        MixBlendFilterHandler(),
        NoiseFilterHandler(),
        OffsetFilterHandler(),
        PixelateFilterHandler(),
        ProgressFilterHandler(),
        ScanlineFilterHandler(),
        ShakeFilterHandler(),
        SliceFilterHandler(),
        SpreadFilterHandler(),
        StrengthFilterHandler(),
        TearFilterHandler(),
        TimeFilterHandler(),
        VignetteFilterHandler(),
        WaveFilterHandler(),
        // Parameters that only the binders cover.
        FloatProgressBinder(),
        FloatProgressBinderAlt(),
        ProgressScaleBinder(),
        ProgressValueBinder(),
        ProgressWeightBinder(),
        ScalarProgressBinder(),
        SpotlightProgressBinder()
    )

    /**
     * A null filter (nothing built yet for that slot) is left alone; each filter of a group (the
     * two blends of a three-input overlay) gets the value.
     */
    fun apply(filter: GPUImageFilter?, filterValue: FilterValue, filterMetaData: FilterMetaDataModel) {
        if (filter == null) return
        if (filter is GPUImageFilterGroup) return filter.filters.forEach { apply(it, filterValue, filterMetaData) }
        handlers.filter { it.canApply(filter) }
            .forEach { it.applyFilter(filter, filterValue, filterMetaData) }
    }
}

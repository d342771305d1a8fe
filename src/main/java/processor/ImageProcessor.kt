/*
 * Turns each filter model into one GPUImage filter. createFilter first computes a starting value
 * with initialValue, then picks the filter by the model's type and hands that value to its
 * constructor or setter. Image-backed models go through withBitmap, which uses open to choose
 * between an asset and a local file and then decodes the image into the filter's second input. A
 * missing or unreadable image on that path yields a fresh plain GPUImageFilter instead of null.
 */
package processor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import filter.FloatFilterAlt
import filter.GlitchProgressFilter
import filter.HueFilter
import filter.InvertFilter
import filter.LensFilter
import filter.OffsetFilter
import filter.SliceFilter
import filter.TearFilter
import filters.AmountFilter
import filters.BlockFilter
import filters.ChromaticPulseFilter
import filters.ChromaticShiftFilter
import filters.ChromaticSwizzleFilter
import filters.DriftFilter
import filters.EmptyChromaticFilter
import filters.FloatFilter
import filters.IntensityFilter
import filters.NoiseFilter
import filters.PixelateFilter
import filters.ProgressFilter
import filters.ScalarFilter
import filters.ScaleFilter
import filters.ScanlineFilter
import filters.ShakeFilter
import filters.SpotlightFilter
import filters.SpreadFilter
import filters.StrengthFilter
import filters.TimeFilter
import filters.VignetteFilter
import filters.WaveFilter
import filters.WeightFilter
import java.io.File
import java.io.InputStream
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter
import net.branera.filterdatalib.japper.model.*
import net.branera.imagedriplib.view.main.model.Origin

/**
 * Builds the GPU filter that renders a filter model. The slider value reaches the filter later
 * through filter2.FilterApplier; until then each filter holds the model's default value. Models
 * with files (LUT, curve, blend images) read them from the assets when the model is bundled, else
 * from the local file the filter handlers stored. A model whose file cannot be read, or a type
 * with no shader here, renders the photo unchanged.
 */
class ImageProcessor(private val context: Context) {

    /**
     * Each call builds new filter objects, so two calls for the same model share no filter state.
     * LookUp, ToneCurve and Vignette ignore initial here, and the ThreeInput group gives the same
     * initial to both blends.
     */
    fun createFilter(model: BaseFilterModel): GPUImageFilter {
        // Computed once before the type switch: metadata with min 0, max 2 and default 1 starts
        // every value-taking filter at 1.
        val initial = initialValue(model)
        // Branches are tried in order, and else catches any unlisted type. For ToneCurve, use
        // closes the stream after parsing, and a null stream falls to a plain filter. For
        // ThreeInput, an unreadable image turns only its own entry of the group into a plain
        // filter. Negative passes a zero start to InvertFilter as 1.
        return when (model) {
            // Files
            is LookUpFilterModel -> withBitmap(GPUImageLookupFilter(), model, model.filterLutPath, model.filterLutFilePath)
            is ToneCurveFilterModel -> open(model, model.filterCurvePath, model.filterCurveFilePath)
                ?.use { stream -> GPUImageToneCurveFilter().apply { setFromCurveFileInputStream(stream) } }
                ?: GPUImageFilter()
            // Overlays: the slider's value is the strength each blend is mixed over the photo with.
            is MultiplyFilterModel -> withBitmap(GPUImageMixBlendFilter(FilterShaders.MULTIPLY_MIX, initial), model, model.filterMultiplyPath, model.filterMultiplyFilePath)
            is ScreenFilterModel -> withBitmap(GPUImageMixBlendFilter(FilterShaders.SCREEN_MIX, initial), model, model.filterScreenPath, model.filterScreenFilePath)
            // The photo, the back image multiplied under it and the front image screened over it.
            is ThreeInputFilterModel -> GPUImageFilterGroup(listOf(
                withBitmap(GPUImageMixBlendFilter(FilterShaders.MULTIPLY_MIX, initial), model, model.backInputPath, model.backInputFilePath),
                withBitmap(GPUImageMixBlendFilter(FilterShaders.SCREEN_MIX, initial), model, model.frontInputPath, model.frontInputFilePath)
            ))

            // Adjust
            is BrightnessFilterModel -> AmountFilter(FilterShaders.BRIGHTNESS, initial)
            is ContrastFilterModel -> AmountFilter(FilterShaders.CONTRAST, initial)
            is ExposureFilterModel -> AmountFilter(FilterShaders.EXPOSURE, initial)
            is SaturationFilterModel -> AmountFilter(FilterShaders.SATURATION, initial)
            is WhiteBalanceFilterModel -> AmountFilter(FilterShaders.WHITE_BALANCE, initial)
            is HighlightFilterModel -> AmountFilter(FilterShaders.HIGHLIGHT, initial)
            is ShadowFilterModel -> AmountFilter(FilterShaders.SHADOW, initial)
            is HueFilterModel -> HueFilter().apply { setProgress(initial) }
            is SharpenFilterModel -> StrengthFilter(FilterShaders.SHARPEN, initial)
            // Black spotlight edge; SpotlightProgressBinder sets the radius from the slider.
            is VignetteFilterModel -> SpotlightFilter()

            // Looks
            is SepiaToneFilterModel -> IntensityFilter(FilterShaders.SEPIA, initial)
            is GrayScaleFilterModel -> IntensityFilter(FilterShaders.GRAYSCALE, initial)
            is RedPaperFilterModel -> IntensityFilter(FilterShaders.RED_PAPER, initial)
            is OrangeFilterModel -> IntensityFilter(FilterShaders.ORANGE, initial)
            is LuminanceFilterModel -> ScalarFilter(FilterShaders.LUMINANCE_THRESHOLD, initial)
            is SobelEdgeFilterModel -> StrengthFilter(FilterShaders.SOBEL, initial)
            is RelievoFilterModel -> StrengthFilter(FilterShaders.EMBOSS, initial)
            is SketchOneFilterModel -> StrengthFilter(FilterShaders.SKETCH, initial)
            is SketchTwoFilterModel -> StrengthFilter(FilterShaders.SKETCH_COLOR, initial)
            is SketchThreeFilterModel -> WeightFilter(FilterShaders.SKETCH_BLEND, initial)
            is ToonFilterModel -> FloatFilterAlt(FilterShaders.TOON, initial)
            is PosterizeFilterModel -> FloatFilter(FilterShaders.POSTERIZE, initial)
            is CrossHatchFilterModel -> ScaleFilter(FilterShaders.CROSSHATCH, initial)
            is HalfToneFilterModel -> ScaleFilter(FilterShaders.HALFTONE, initial)
            is MoneyFilterModel -> ScaleFilter(FilterShaders.MONEY, initial)
            is BillboardFilterModel -> ScaleFilter(FilterShaders.BILLBOARD, initial)
            is TriangleFilterModel -> ScaleFilter(FilterShaders.TRIANGLE, initial)
            is ZoomBlurFilterModel -> StrengthFilter(FilterShaders.ZOOM_BLUR, initial)
            is SwirlFilterModel -> WeightFilter(FilterShaders.SWIRL, initial)
            is BulgeFilterModel -> ScalarFilter(FilterShaders.BULGE, initial)
            is PixellationFilterModel -> PixelateFilter().apply { setIntensity(initial) }
            is CGAColorsFilterModel -> ProgressFilter(FilterShaders.CGA, initial)
            is GradientFilterModel -> ProgressFilter(FilterShaders.GRADIENT, initial)
            is ColorTintFilterModel -> WeightFilter(tintShader(model), initial)
            is NegativeFilterModel -> InvertFilter().apply { setProgress(if (initial == 0f) 1f else initial) }
            is EstheticFilterModel -> EmptyChromaticFilter().apply { setValue(initial) }
            is RadialFilterModel -> LensFilter().apply { setProgress(initial) }

            // Glitches
            is GlitchFilterOneModel -> GlitchProgressFilter().apply { setProgress(initial) }
            is GlitchFilterTwoModel -> BlockFilter().apply { setTime(initial) }
            is GlitchFilterThreeModel -> TearFilter().apply { setProgress(initial) }
            is AberrationFilterModel -> ChromaticShiftFilter().apply { setTime(initial) }
            is ChromaTwoFilterModel -> ChromaticPulseFilter().apply { setTime(initial) }
            is ChromaBWFilterModel -> ChromaticSwizzleFilter().apply { setTime(initial) }
            is MonitorFilterModel -> VignetteFilter().apply { setTime(initial) }
            is BadTvOneFilterModel -> NoiseFilter().apply { setTime(initial) }
            is BadTvTwoFilterModel -> ShakeFilter().apply { setTime(initial) }
            is BadTvThreeFilterModel -> DriftFilter().apply { setTime(initial) }
            is ScanLineFilterModel -> ScanlineFilter().apply { setTime(initial) }
            is BlowoutFilterModel -> SpreadFilter().apply { setAmount(initial) }
            is BrokenGlassFilterModel -> SliceFilter().apply { setProgress(initial) }
            is HorizontalFilterModel -> WaveFilter().apply { setProgress(initial) }
            is VerticalFilterModel -> OffsetFilter().apply { setProgress(initial) }
            is RainFilterModel -> TimeFilter(FilterShaders.RAIN, initial)

            else -> GPUImageFilter()
        }
    }

    /**
     * The model's default value; a fixed filter (equal bounds, no slider) keeps its bound.
     */
    private fun initialValue(model: BaseFilterModel): Float {
        // A model without metadata starts at 0, so Negative then starts at 1.
        val metaData = model.filterMetaData ?: return 0f
        // Equal bounds win: min 0.8 and max 0.8 give 0.8 whatever defaultValue holds. Otherwise
        // defaultValue is returned unclamped, so a default outside min..max reaches the filter as
        // stored.
        return if (metaData.minValue == metaData.maxValue) metaData.maxValue else metaData.defaultValue
    }

    /** The tint is the colour the item is labelled with, or amber when it has none. */
    private fun tintShader(model: BaseFilterModel): String {
        // A null hex, an empty one, or one Color.parseColor rejects all end at the amber fallback,
        // because runCatching turns the parse exception into null; "#FF0000" gives pure red.
        val color = model.filterForegroundHex?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: Color.rgb(255, 176, 64)
        // Each 0..255 channel becomes a 0..1 float written into the shader text; amber gives 1.0,
        // about 0.69 and about 0.25. A nonzero channel is at least 1/255, so its text stays in
        // plain decimal form, which GLSL accepts as a float literal.
        return FilterShaders.tint(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f)
    }

    /**
     * Returns the given two-input filter with its image attached, or a new plain filter; on
     * failure the filter passed in is dropped unused.
     */
    private fun withBitmap(filter: GPUImageTwoInputFilter, model: BaseFilterModel, path: String?, filePath: String?): GPUImageFilter {
        // A null stream from open and a null from BitmapFactory.decodeStream, which it returns for
        // data it cannot decode, both lead to the plain filter. use closes the stream once
        // decoding ends.
        val bitmap: Bitmap = open(model, path, filePath)?.use { BitmapFactory.decodeStream(it) } ?: return GPUImageFilter()
        // The image becomes the second texture, which the mix shaders sample as
        // inputImageTexture2.
        filter.bitmap = bitmap
        return filter
    }

    /**
     * A bundled model's file is the asset at path; a downloaded one is the local filePath.
     */
    private fun open(model: BaseFilterModel, path: String?, filePath: String?): InputStream? =
        runCatching {
            // Only Origin.ASSET reads the app's assets; any other origin reads the local file, so
            // just one of the two paths is used per call.
            if (model.origin == Origin.ASSET) {
                // A null path gives null; a name with no asset makes AssetManager.open throw an
                // IOException, which runCatching maps to null.
                path?.let { context.assets.open(it) }
            } else {
                // A missing file gives null through the exists check; one that exists but cannot
                // be opened throws, and runCatching maps that to null too. The caller must close
                // the returned stream.
                filePath?.let { File(it) }?.takeIf { it.exists() }?.inputStream()
            }
        }.getOrNull()
}

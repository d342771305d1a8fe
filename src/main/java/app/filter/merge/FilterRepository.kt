/*
 * Builds the source of the filter list: a Gson that can turn JSON objects into the right
 * BaseFilterModel subtype, a JapperCache client that stores results in a file box, and a
 * FetchRequest that names a bundled asset JSON, a remote JSON and a merger for combining them. The
 * init block wires these together in dependency order: the file box, then Gson, then the client
 * that takes both, then the request. Callers only use fetchFilters, which hands the one shared
 * request to the client and returns the client's observable. The subtype table in
 * createFilterAdapterFactory decides which filter objects either JSON source can contain.
 */
package app.filter.merge

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory

import app.billing.Resource
import app.cache.FetchRequest
import app.cache.JapperCache

import app.filecache.FileCacheFactory

import app.storage.FileBox

import net.branera.filterdatalib.japper.model.AberrationFilterModel
import net.branera.filterdatalib.japper.model.BadTvOneFilterModel
import net.branera.filterdatalib.japper.model.BadTvThreeFilterModel
import net.branera.filterdatalib.japper.model.BadTvTwoFilterModel
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.filterdatalib.japper.model.BillboardFilterModel
import net.branera.filterdatalib.japper.model.BlowoutFilterModel
import net.branera.filterdatalib.japper.model.BrightnessFilterModel
import net.branera.filterdatalib.japper.model.BrokenGlassFilterModel
import net.branera.filterdatalib.japper.model.BulgeFilterModel
import net.branera.filterdatalib.japper.model.CGAColorsFilterModel
import net.branera.filterdatalib.japper.model.ChromaBWFilterModel
import net.branera.filterdatalib.japper.model.ChromaTwoFilterModel
import net.branera.filterdatalib.japper.model.ColorTintFilterModel
import net.branera.filterdatalib.japper.model.ContrastFilterModel
import net.branera.filterdatalib.japper.model.CrossHatchFilterModel
import net.branera.filterdatalib.japper.model.EstheticFilterModel
import net.branera.filterdatalib.japper.model.ExposureFilterModel
import net.branera.filterdatalib.japper.model.FilterResponse
import net.branera.filterdatalib.japper.model.GlitchFilterOneModel
import net.branera.filterdatalib.japper.model.GlitchFilterThreeModel
import net.branera.filterdatalib.japper.model.GlitchFilterTwoModel
import net.branera.filterdatalib.japper.model.GradientFilterModel
import net.branera.filterdatalib.japper.model.GrayScaleFilterModel
import net.branera.filterdatalib.japper.model.HalfToneFilterModel
import net.branera.filterdatalib.japper.model.HighlightFilterModel
import net.branera.filterdatalib.japper.model.HorizontalFilterModel
import net.branera.filterdatalib.japper.model.HueFilterModel
import net.branera.filterdatalib.japper.model.LookUpFilterModel
import net.branera.filterdatalib.japper.model.LuminanceFilterModel
import net.branera.filterdatalib.japper.model.MoneyFilterModel
import net.branera.filterdatalib.japper.model.MonitorFilterModel
import net.branera.filterdatalib.japper.model.MultiplyFilterModel
import net.branera.filterdatalib.japper.model.NegativeFilterModel
import net.branera.filterdatalib.japper.model.OrangeFilterModel
import net.branera.filterdatalib.japper.model.PixellationFilterModel
import net.branera.filterdatalib.japper.model.PosterizeFilterModel
import net.branera.filterdatalib.japper.model.RadialFilterModel
import net.branera.filterdatalib.japper.model.RainFilterModel
import net.branera.filterdatalib.japper.model.RedPaperFilterModel
import net.branera.filterdatalib.japper.model.RelievoFilterModel
import net.branera.filterdatalib.japper.model.SaturationFilterModel
import net.branera.filterdatalib.japper.model.ScanLineFilterModel
import net.branera.filterdatalib.japper.model.ScreenFilterModel
import net.branera.filterdatalib.japper.model.SepiaToneFilterModel
import net.branera.filterdatalib.japper.model.ShadowFilterModel
import net.branera.filterdatalib.japper.model.SharpenFilterModel
import net.branera.filterdatalib.japper.model.SketchOneFilterModel
import net.branera.filterdatalib.japper.model.SketchThreeFilterModel
import net.branera.filterdatalib.japper.model.SketchTwoFilterModel
import net.branera.filterdatalib.japper.model.SobelEdgeFilterModel
import net.branera.filterdatalib.japper.model.SwirlFilterModel
import net.branera.filterdatalib.japper.model.ThreeInputFilterModel
import net.branera.filterdatalib.japper.model.ToneCurveFilterModel
import net.branera.filterdatalib.japper.model.ToonFilterModel
import net.branera.filterdatalib.japper.model.TriangleFilterModel
import net.branera.filterdatalib.japper.model.VerticalFilterModel
import net.branera.filterdatalib.japper.model.VignetteFilterModel
import net.branera.filterdatalib.japper.model.WhiteBalanceFilterModel
import net.branera.filterdatalib.japper.model.ZoomBlurFilterModel
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

import io.reactivex.Observable

/**
 * Each instance builds its own Gson, client and request at construction, so all fetches through
 * one instance share them; only context.applicationContext is passed on, so the cache objects do
 * not hold the given context itself, such as an Activity.
 */
class FilterRepository(val context: Context) {

    /**
     * The file box from FileCacheFactory.createDailyCache, handed to the client through setFileBox
     * so the client's stored responses live in this box.
     */
    val cache : FileBox
    /**
     * The one Gson with the filter subtype factory registered; the client gets this instance, so
     * any JSON it parses into FilterResponse can resolve BaseFilterModel fields to concrete
     * subtypes.
     */
    val gson: Gson
    val client: JapperCache
    /**
     * Built once and reused on every fetchFilters call, so the asset path, remote path and merger
     * are fixed for this instance.
     */
    val request: FetchRequest

    /**
     * Kotlin requires each val declared without an initializer to be assigned here before it is
     * read, so cache and gson must be set before the client builder uses them.
     */
    init {
        cache = FileCacheFactory.createDailyCache(context.applicationContext)

        // Registering the factory on the builder, before create, lets every Gson-produced adapter
        // for BaseFilterModel or its subtypes go through the subtype table; a factory registered
        // after create would not reach the Gson built here.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapterFactory(
            createFilterAdapterFactory()
        )

        gson = gsonBuilder.create()

        // The client gets the same cache and gson held by this class's fields, so anything read
        // through the fields matches what the client uses.
        client = JapperCache.CacheBuilder(context.applicationContext)
            .setFileBox(cache)
            .setGson(gson)
            .build()

        // FilterResponse::class.java sets the target type for both sources, the asset path is a
        // file name inside the app's bundled assets, and FilterResponseMerger is given to the
        // request as its combine mapper for joining the two results.
        request = FetchRequest
            .RequestBuilder(FilterResponse::class.java)
            .setAssetJsonPath("filters.json")
            .setRemoteJsonPath("https://api.example/v1/filters")
            .setCombineMapper(FilterResponseMerger())
            .build()
    }

    /**
     * Each call passes the same request to client.fetch, and whatever the client emits is returned
     * unchanged apart from the type.
     */
    fun fetchFilters(): Observable<Resource<FilterResponse>> {
        // Because of type erasure the cast is not checked at runtime; a value of another type
        // inside a Resource would only fail where it is used as a FilterResponse.
        @Suppress("UNCHECKED_CAST")
        return client.fetch(request) as Observable<Resource<FilterResponse>>
    }

    /**
     * Gson reads the "filterDataType" field of each JSON object declared as BaseFilterModel and
     * picks the subtype registered under that label; for example {"filterDataType":
     * "SepiaToneFilterModel", ...} is read as a SepiaToneFilterModel. Passing true keeps that
     * field in the object rather than removing it, so it stays on read and is written as a normal
     * field. A label with no registered subtype makes reading throw a JsonParseException, and
     * registering the same class or label twice throws an IllegalArgumentException.
     */
    fun createFilterAdapterFactory(): TypeAdapterFactory {

        val typeAdapterFactory = RuntimeTypeAdapterFactory
            .of(BaseFilterModel::class.java,"filterDataType",true)

        // Each label is the class's simple name, so a JSON label must match the Kotlin class name
        // exactly, case included; renaming a model class changes its label and stops it matching
        // existing asset, remote or cached JSON.
        typeAdapterFactory.registerSubtype(LookUpFilterModel::class.java, LookUpFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ToneCurveFilterModel::class.java, ToneCurveFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(SepiaToneFilterModel::class.java, SepiaToneFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(GrayScaleFilterModel::class.java, GrayScaleFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(GlitchFilterOneModel::class.java, GlitchFilterOneModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(GlitchFilterTwoModel::class.java, GlitchFilterTwoModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(GlitchFilterThreeModel::class.java, GlitchFilterThreeModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(AberrationFilterModel::class.java, AberrationFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ChromaTwoFilterModel::class.java, ChromaTwoFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ChromaBWFilterModel::class.java, ChromaBWFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(MonitorFilterModel::class.java, MonitorFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(SobelEdgeFilterModel::class.java, SobelEdgeFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(LuminanceFilterModel::class.java, LuminanceFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(CrossHatchFilterModel::class.java, CrossHatchFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(HalfToneFilterModel::class.java, HalfToneFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(MoneyFilterModel::class.java, MoneyFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ZoomBlurFilterModel::class.java, ZoomBlurFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(SwirlFilterModel::class.java, SwirlFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(BulgeFilterModel::class.java, BulgeFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(PixellationFilterModel::class.java, PixellationFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(BadTvOneFilterModel::class.java, BadTvOneFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(BadTvTwoFilterModel::class.java, BadTvTwoFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(BadTvThreeFilterModel::class.java, BadTvThreeFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ScanLineFilterModel::class.java, ScanLineFilterModel::class.java.simpleName)
        // Registration order has no effect on lookup, since each label maps to exactly one class;
        // the table only needs every subtype that can appear in the data to be present once.
        typeAdapterFactory.registerSubtype(BlowoutFilterModel::class.java, BlowoutFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(BrokenGlassFilterModel::class.java, BrokenGlassFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ColorTintFilterModel::class.java, ColorTintFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(EstheticFilterModel::class.java, EstheticFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(HorizontalFilterModel::class.java, HorizontalFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(VerticalFilterModel::class.java, VerticalFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(NegativeFilterModel::class.java, NegativeFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(RadialFilterModel::class.java, RadialFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(TriangleFilterModel::class.java, TriangleFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(RelievoFilterModel::class.java, RelievoFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(OrangeFilterModel::class.java, OrangeFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(CGAColorsFilterModel::class.java, CGAColorsFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(RedPaperFilterModel::class.java, RedPaperFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(GradientFilterModel::class.java, GradientFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(RainFilterModel::class.java, RainFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(BillboardFilterModel::class.java, BillboardFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(PosterizeFilterModel::class.java, PosterizeFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(SketchOneFilterModel::class.java, SketchOneFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(SketchTwoFilterModel::class.java, SketchTwoFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(SketchThreeFilterModel::class.java, SketchThreeFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ToonFilterModel::class.java, ToonFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(MultiplyFilterModel::class.java, MultiplyFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ScreenFilterModel::class.java, ScreenFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ThreeInputFilterModel::class.java, ThreeInputFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(BrightnessFilterModel::class.java, BrightnessFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ContrastFilterModel::class.java, ContrastFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(WhiteBalanceFilterModel::class.java, WhiteBalanceFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(SaturationFilterModel::class.java, SaturationFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(HueFilterModel::class.java, HueFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(VignetteFilterModel::class.java, VignetteFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(SharpenFilterModel::class.java, SharpenFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(HighlightFilterModel::class.java, HighlightFilterModel::class.java.simpleName)
        typeAdapterFactory.registerSubtype(ShadowFilterModel::class.java, ShadowFilterModel::class.java.simpleName)
        // A new BaseFilterModel subtype needs its own line here, or JSON carrying its label will
        // fail to parse.
        typeAdapterFactory.registerSubtype(ExposureFilterModel::class.java, ExposureFilterModel::class.java.simpleName)

        // The factory is created fresh on each call; init calls it once, so a single table serves
        // the Gson used by this instance.
        return typeAdapterFactory
    }

    companion object {

    }


}

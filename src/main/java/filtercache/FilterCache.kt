package filtercache

import android.content.Context
import app.filter.merge.FilterState
import app.filter2.FilterHandlerChain
import io.reactivex.Observable
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.imagefilterlib.Resource
import processor.ImageProcessor

/**
 * Builds the GPU filter of a filter model for the preview renderer: the model's files (LUT,
 * curve, blend images) are loaded through the handler chain first, then the filter is made from
 * the loaded model. Built filters are kept by filter id, so a model is loaded and built once.
 */
class FilterCache(context: Context) {

    private val handlerChain = FilterHandlerChain(context.applicationContext)
    private val imageProcessor = ImageProcessor(context.applicationContext)
    private val filters = HashMap<String, GPUImageFilter>()

    /**
     * Emits loading while the model's files download, then success with the GPU filter, or an
     * error when the files could not be had.
     */
    fun load(filterModel: BaseFilterModel): Observable<Resource> {
        synchronized(filters) {
            filters[filterModel.filterId]?.let { return Observable.just(Resource.success(it)) }
        }
        val loaded = handlerChain.findHandler(filterModel)?.handle(filterModel)
            ?: Observable.just(filterModel)
        return loaded.map { model -> toResource(model) }
    }

    private fun toResource(model: BaseFilterModel): Resource =
        when (val state = model.filterLoadingState) {
            is FilterState.Progress -> Resource.loading(null)
            is FilterState.Error -> Resource.error(null, state.error)
            else -> {
                val filter = imageProcessor.createFilter(model)
                synchronized(filters) { filters[model.filterId] = filter }
                Resource.success(filter)
            }
        }
}

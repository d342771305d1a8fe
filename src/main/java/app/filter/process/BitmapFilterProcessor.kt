package app.filter.process

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.filtered.FilteredBitmapData
import app.filtered.FilteredBitmapListEvent
import filterpreview.FilterPreviewResolver
import filterpreview.FilterRenderer
import net.branera.filterdatalib.japper.model.BaseFilterModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Applies a list of filters to a bitmap. The returned stream first emits the list with an empty
 * placeholder for every filter, then the updated list each time a filter result arrives, and the
 * list once more when all filters are done.
 */
internal class BitmapFilterProcessor(context: Context) {
    private val filterRegistry = FilterPreviewResolver(context)
    /**
     * An empty filter list still gives one event with an empty list, then the final event. The
     * bitmap, null or not, is passed unchanged to every renderer.
     */
    fun applyFilters(bitmap: Bitmap?, filterModelList: List<BaseFilterModel>): Observable<FilteredBitmapListEvent> {
        return Observable.create<FilteredBitmapListEvent> { emitter: ObservableEmitter<FilteredBitmapListEvent> ->
            subscribeFilters(
                filterModelList,
                emitter,
                bitmap
            )
        }
    }

    private fun subscribeFilters(
        filterModelList: List<BaseFilterModel>,
        emitter: ObservableEmitter<FilteredBitmapListEvent>,
        bitmap: Bitmap?
    ) {
        // PREPARE RESULT LIST
        val filteredBitmapDataList: MutableList<FilteredBitmapData> = ArrayList<FilteredBitmapData>()

        // FILL LIST WITH EMPTY PLACEHOLDER URIS
        for (filter in filterModelList) {
            // Each filter gets a slot up front, so the list always has one entry per filter. A
            // result later replaces only the slot whose filterId matches. With duplicate
            // filterIds, only the first slot is ever replaced.
            filteredBitmapDataList.add(FilteredBitmapData(filter.filterId, Uri.EMPTY))
        }

        // EMIT INITIAL LIST WITH PLACEHOLDERS
        emitter.onNext(FilteredBitmapListEvent(ArrayList(filteredBitmapDataList), null))

        // FLOW
        emitter.setDisposable(Observable.fromIterable<BaseFilterModel>(filterModelList)
            .concatMapSingle { input: BaseFilterModel ->
                filteredBitmapDataFlowable(
                    bitmap, input
                )
            }
            .doOnComplete {
                // The full list is emitted once more, then the stream completes.
                emitter.onNext(FilteredBitmapListEvent(filteredBitmapDataList, null))
                emitter.onComplete()
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ filteredBitmapData: FilteredBitmapData? ->
                replaceFilteredBitmapData(
                    emitter, filteredBitmapDataList, filteredBitmapData!!
                )
            }, { error: Throwable -> emitter.onError(error) }))
    }

    private fun filteredBitmapDataFlowable(
        bitmap: Bitmap?,
        input: BaseFilterModel
    ): SingleSource<FilteredBitmapData?> {
        // With the fallback, every filter yields exactly one result, so its slot is always
        // overwritten, even if only with another placeholder.
        val filteredBitmapDataFlowable = Single.just<FilteredBitmapData?>(
            FilteredBitmapData(
                input.filterId, Uri.EMPTY
            )
        ) // fallback: the filter with an empty uri

        // RESOLVE RENDERER FOR THE FILTER
        val filterByID: FilterRenderer? = filterRegistry.findSource(input)
        // A missing renderer, a renderer that returns null and a preview that fails all fall back
        // to the empty-uri placeholder.
        if (filterByID != null) {
            val byte64ImageFlowable = filterByID.createPreview(bitmap, input)
            if (byte64ImageFlowable != null) {
                return byte64ImageFlowable.onErrorReturnItem(FilteredBitmapData(input.filterId, Uri.EMPTY))
            }
        }

        return filteredBitmapDataFlowable
    }

    private fun replaceFilteredBitmapData(
        emitter: ObservableEmitter<FilteredBitmapListEvent>,
        filteredBitmapDataList: MutableList<FilteredBitmapData>,
        filteredBitmapData: FilteredBitmapData
    ) {
        // Find the entry of the same filter and replace it
        val index = filteredBitmapDataList.indexOfFirst { it.filterId == filteredBitmapData.filterId }
        // A result whose filterId matches no slot is dropped without emitting an event.
        if (index != -1) {
            filteredBitmapDataList.set(index, filteredBitmapData)
            // The event carries the whole list plus the entry just replaced, so a consumer can
            // update one item without diffing.
            val updateFilteredEvent = FilteredBitmapListEvent(ArrayList(filteredBitmapDataList), filteredBitmapDataList.get(index))
            // EMIT EVENT WITH LIST UPDATED
            emitter.onNext(updateFilteredEvent)
        }
    }
}

/*
 * Keeps a selectable list of filter entries in a BehaviorSubject and republishes it after every
 * change, each time with a GlitchListUpdateEvent saying what changed. Repository results arrive
 * through the subscription made in init: they are mapped to model lists on the io scheduler and
 * applied on the main thread. Selection, value edits, presets, model loads and render results all
 * change the existing items in place, then emit a new state that wraps the same list.
 * selectedIndex remembers the previous selection so that Crop events can carry both the old and
 * new positions, and shutdown releases every subscription along with the shared scheduler.
 */
package app.glitch

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.disposable.DisposableContainer
import app.edit.action.GlitchListUpdateEvent
import app.filter.FilterRepository
import app.filter.merge.FilterState
import app.filter.process.BitmapFilterProcessor
import app.filtered.FilteredBitmapListEvent
import app.glitch2.BaseItemViewState
import app.glitch2.GlitchItem
import app.glitch2.GlitchItemViewState
import app.glitch2.GlitchListViewState
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.billing.Resource as DataResource
import filter2.FilterValueCalculator
import hu.akarnokd.rxjava2.schedulers.SharedScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.filterdatalib.japper.model.FilterResponse
import net.branera.imagefilterlib.PresetFilter
import net.branera.imagefilterlib.ui.FilterValue
import net.branera.billinglib.Status

internal class GlitchListPresenter(
        private val context: Context,
        private val dataProvider: FilterRepository) {
    private val glitchRenderer: BitmapFilterProcessor = BitmapFilterProcessor(context)
    /**
     * Emitted states share the same mutable item objects, so a change to an item is visible in
     * every state already emitted.
     */
    private val stateSubject: BehaviorSubject<GlitchListViewState> = BehaviorSubject.create()
    private val disposables = DisposableContainer()
    /**
     * -1 means nothing is selected; in a published list, position 0 is the leading GlitchItem
     * entry.
     */
    private var selectedIndex = -1
    /**
     * Used only for loadFilter calls, and stopped in shutdown.
     */
    private val scheduler: SharedScheduler = SharedScheduler(Schedulers.io())

    init {
        // Subscribing in init means repository updates flow as soon as the presenter is built.
        disposables.add(dataProvider.resultSubject.map { mapResponseState(it) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { applyFilterState(it) })
    }

    /**
     * Only the item whose filterId matches is marked selected and takes the view's value; every
     * other entry, including the leading GlitchItem, is deselected, and if nothing matches the new
     * index stays -1.
     */
    fun updateSelection(view: GlitchItemViewState, updateSel: Boolean) {
        var index = -1
        currentState().getItems().forEachIndexed { idx, item ->
            if (item is GlitchItemViewState) {
                val outerItem = item
                val selected = outerItem.getFilterModel().filterId == view.getFilterModel().filterId
                outerItem.isSelected = selected
                if (selected) {
                    outerItem.setFilterValue(view.getFilterValue())
                    index = idx
                }
            } else {
                item.isSelected = false
            }
        }
        // The old selectedIndex must go into Crop before it is overwritten; for example, going
        // from 2 to 5 emits Crop(2, 5, updateSel) and then stores 5.
        stateSubject.onNext(GlitchListViewState(currentState().getItems(), GlitchListUpdateEvent.Crop(selectedIndex, index, updateSel)))
        selectedIndex = index
    }

    fun applyRenderResult(result: FilteredBitmapListEvent) {
        // A null updatedFilteredBitmap, or a filterId not in the list, leaves the state unchanged
        // and emits nothing.
        result.updatedFilteredBitmap?.let { renderData ->
            val index = currentState().getItems().indexOfFirst { item ->
                item is GlitchItemViewState && item.getFilterModel().filterId == renderData.filterId
            }
            if (index == -1) return@let
            val item = currentState().getItems()[index]
            if (item is GlitchItemViewState) {
                item.setFilteredUri(renderData.filteredBitmapUri)
            }
            stateSubject.onNext(GlitchListViewState(currentState().getItems(), GlitchListUpdateEvent.Flip(index)))
        }
    }

    /*
     * VIEW ACTIONS
     */

    fun onItemSelected(view: GlitchItemViewState) {
        emitItemSelected(view)
    }

    /**
     * Gives Java callers an overload where updateSel defaults to true.
     */
    @JvmOverloads
    fun loadFilterModel(view: GlitchItemViewState, updateSel: Boolean = true) {
        updateSelection(view, updateSel)
        // The loaded model is applied on the main thread by updateFilterModel, and each call adds
        // another disposable to the container.
        disposables.add(dataProvider.loadFilter(view.getFilterModel())
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { filterModel -> updateFilterModel(filterModel) })
    }

    fun onOriginalClicked() {
        resetSelection()
    }

    fun onItemUpdated(view: GlitchItemViewState) {
        updateItemValue(view)
    }

    /*
     * DATA
     */

    fun shutdown() {
        disposables.dispose()
        scheduler.shutdown()
    }

    fun currentState(): GlitchListViewState {
        // Before the first emission, callers get an empty state instead of null.
        return stateSubject.value ?: GlitchListViewState.createEmpty()
    }

    fun stateFlowable(): Flowable<GlitchListViewState> {
        // BUFFER keeps every emitted state for a slow subscriber, so no update event is dropped.
        return stateSubject.toFlowable(BackpressureStrategy.BUFFER)
    }

    private fun createFilterValue(filterModel: BaseFilterModel): FilterValue {
        val metadata = filterModel.filterMetaData
        // Equal min and max leave no range to adjust, so a fixed Single(0.0f) is used; otherwise a
        // Progress value is computed from the metadata.
        return if (metadata.minValue == metadata.maxValue) {
            FilterValue.Single(0.0f)
        } else {
            FilterValue.Progress(FilterValueCalculator.calculate(metadata,
                    FilterValue.Progress()))
        }
    }

    private fun publishFilterList(filterModelList: List<BaseFilterModel>) {
        val items = ArrayList<BaseItemViewState>()
        // The leading GlitchItem is the entry that resetSelection selects.
        items.add(GlitchItem(false))
        for (filterModel in filterModelList) {
            val filterValue = createFilterValue(filterModel)
            val loadValue = createFilterValue(filterModel)
            items.add(GlitchItemViewState(filterModel, filterValue, loadValue, Uri.EMPTY, false))
        }
        // Reset replaces the whole list; selectedIndex is not changed here.
        stateSubject.onNext(GlitchListViewState(items, GlitchListUpdateEvent.Reset))
    }

    fun publishLoading() {
        // LOADING publishes an empty list with a Clear event.
        stateSubject.onNext(GlitchListViewState(ArrayList(), GlitchListUpdateEvent.Clear))
    }

    fun applyPreset(presetFilter: PresetFilter?) {
        // Nothing happens for a null preset, or when no item has the preset's filterId.
        if (presetFilter == null) {
            return
        }
        currentState().getItems()
                .filterIsInstance<GlitchItemViewState>()
                .firstOrNull { item ->
                    item.getFilterModel().filterId == presetFilter.filterId
                }
                ?.let { item ->
                    presetFilter.filterValue?.let(item::setFilterValue)
                    // Passing updateSel = false applies the preset without asking the view to
                    // change its selection handling.
                    loadFilterModel(item, updateSel = false)
                }
    }

    fun renderBitmap(bitmap: Bitmap) {
        // Every filter model in the list is rendered against the same bitmap, and each result is
        // merged back through applyRenderResult.
        currentState().getItems().filterIsInstance<GlitchItemViewState>().map { it.getFilterModel() }.also { filters ->
            disposables.add(glitchRenderer.applyFilters(bitmap, filters.toList())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { results -> applyRenderResult(results) })
        }
    }

    fun updateFilterModel(filterModel: BaseFilterModel) {
        // The model is replaced by filterId match.
        val index = currentState().getItems().indexOfFirst { item ->
            item is GlitchItemViewState && item.getFilterModel().filterId == filterModel.filterId
        }
        if (index != -1) {
            val item = currentState().getItems()[index]
            if (item is GlitchItemViewState) {
                item.setFilterModel(filterModel)
            }
        }
        // Rotate is emitted even when the index is -1 and no item was updated.
        stateSubject.onNext(GlitchListViewState(currentState().getItems(), GlitchListUpdateEvent.Rotate(index)))
        // The extra Scale is emitted only once the loaded model is Idle and is the current
        // selection; for example, with selectedIndex 3 an Idle model at 3 emits Rotate(3) and then
        // Scale(3).
        if (filterModel.filterLoadingState == FilterState.Idle && index == selectedIndex) {
            stateSubject.onNext(GlitchListViewState(currentState().getItems(), GlitchListUpdateEvent.Scale(index)))
        }
    }

    /**
     * Selects the GlitchItem entry and deselects all others, then emits Crop from the old index to
     * the new one, followed by Scale.
     */
    fun resetSelection() {
        var index = -1
        currentState().getItems().forEachIndexed { idx, item ->
            when (item) {
                is GlitchItem -> {
                    item.isSelected = true
                    index = idx
                }
                else -> {
                    item.isSelected = false
                }
            }
        }
        stateSubject.onNext(GlitchListViewState(currentState().getItems(), GlitchListUpdateEvent.Crop(selectedIndex, index, true)))
        stateSubject.onNext(GlitchListViewState(currentState().getItems(), GlitchListUpdateEvent.Scale(index)))
        // Updated after both events, so Crop carries the previous selection.
        selectedIndex = index
    }

    fun updateItemValue(view: GlitchItemViewState) {
        // Copies only the value onto the matching item; Toggle(index, true) is still emitted with
        // -1 when nothing matches.
        val index = currentState().getItems().indexOfFirst { item ->
            item is GlitchItemViewState && item.getFilterModel().filterId == view.getFilterModel().filterId
        }
        if (index != -1) {
            val item = currentState().getItems()[index]
            if (item is GlitchItemViewState) {
                item.setFilterValue(view.getFilterValue())
            }
        }
        stateSubject.onNext(GlitchListViewState(currentState().getItems(), GlitchListUpdateEvent.Toggle(index, true)))
    }

    fun emitItemSelected(view: GlitchItemViewState) {
        // The event carries the current selectedIndex, not a position looked up from the view.
        stateSubject.onNext(GlitchListViewState(currentState().getItems(), GlitchListUpdateEvent.Brush(selectedIndex)))
    }

    /**
     * Reduces a FilterResponse to its glitchList while keeping the status; ERROR requires a
     * non-null error, and a null one throws.
     */
    private fun mapResponseState(it: DataResource<FilterResponse>): DataResource<List<BaseFilterModel>> {
        val data = it.data
        return when (it.status) {
            Status.SUCCESS -> {
                DataResource.success(data?.glitchList)
            }
            Status.ERROR -> {
                DataResource.error(data?.glitchList, it.error!!)
            }
            Status.LOADING -> {
                DataResource.loading(data?.glitchList)
            }
        }
    }

    private fun applyFilterState(resource: DataResource<List<BaseFilterModel>>) {
        // LOADING clears the list; SUCCESS and ERROR both rebuild it from whatever list came with
        // them, using an empty list when there is none.
        when (resource.status) {
            Status.LOADING -> {
                publishLoading()
            }
            else -> {
                publishFilterList(resource.data ?: ArrayList())
            }
        }
    }
}

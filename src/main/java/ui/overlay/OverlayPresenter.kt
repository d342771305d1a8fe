/*
 * Holds the overlay list state and publishes each change through a BehaviorSubject, which gives
 * every new subscriber the latest state. The init block subscribes to the repository's filter
 * stream, narrows each response to its overlay list and rebuilds the rows on the main thread.
 * Selection, preset, preview and value calls then change the current row objects in place and emit
 * the same list again with an event that names the positions to redraw. selectedIndex is the state
 * these calls share, and release stops every subscription and the loading scheduler.
 */
package ui.overlay

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import hu.akarnokd.rxjava2.schedulers.SharedScheduler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import app.viewstate.ViewState.CodeViewState as CodeState
import app.viewstate.ViewState.CountViewState as CountState
import app.viewstate.ViewState.EmptyViewState as EmptyState
import app.viewstate.ViewState.FlagViewState as FlagState
import app.viewstate.ViewState.HiddenViewState as HiddenState
import app.viewstate.ViewState.RectViewState as RectState
import app.viewstate.ViewState.SizeViewState as SizeState
import app.viewstate.ViewState.WidthViewState as WidthState

import app.filter.FilterRepository
import app.filter.merge.FilterState
import app.filter.process.BitmapFilterProcessor

import app.filtered.FilteredBitmapListEvent

import app.billing.Resource as DataResource

import filter2.FilterValueCalculator

import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.filterdatalib.japper.model.FilterResponse
import net.branera.imagefilterlib.PresetFilter
import net.branera.imagefilterlib.ui.FilterValue
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItem
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemNoneViewState
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayListViewState
import net.branera.billinglib.Status

class OverlayPresenter(private val context: Context, private val dataProvider: FilterRepository) {

    private val filterProcessor = BitmapFilterProcessor(context)
    private val stateSubject = BehaviorSubject.create<OverlayListViewState>()
    private val disposables = CompositeDisposable()
    /**
     * Position of the selected row in the current list: -1 until a selection is made, and the none
     * row's position after selectNone.
     */
    private var selectedIndex = -1
    /**
     * SharedScheduler gives its work one shared worker of the io scheduler, so filter loads
     * started by selectItem run one after another.
     */
    private val scheduler = SharedScheduler(Schedulers.io())

    fun getCurrentState(): OverlayListViewState {
        // Before the first emission the subject holds no value, so callers get an empty state
        // instead of null.
        return stateSubject.value ?: OverlayListViewState.empty()
    }

    fun observeState(): Flowable<OverlayListViewState> {
        return stateSubject.toFlowable(BackpressureStrategy.BUFFER)
    }

    init {
        // Mapping runs on an io thread and the result is handled on the main thread, so on this
        // path state is emitted only from the main thread.
        val stateUpdates = dataProvider.observeFilters()
            .map { mapResponse(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val subscription = stateUpdates.subscribe { handleOverlayResource(it) }
        disposables += subscription
    }

    private fun mapResponse(response: DataResource<*>): DataResource<*> {
        // Keeps the status and replaces the payload with the response's overlay list. An ERROR
        // resource must carry a non-null error, or the !! throws.
        val data = response.data as FilterResponse?
        return when (response.status) {
            Status.SUCCESS -> DataResource.success(data?.overlayList)
            Status.ERROR -> DataResource.error(data?.overlayList, response.error!!)
            Status.LOADING -> DataResource.loading(data?.overlayList)
        }
    }

    private fun handleOverlayResource(resource: DataResource<*>) {
        // Loading empties the list. Success and error both rebuild it from the data they carry,
        // and missing data leaves only the none row.
        when (resource.status) {
            Status.LOADING -> showLoading()
            else -> {
                val items = (resource.data as ArrayList<BaseFilterModel>?) ?: ArrayList()
                loadItems(items)
            }
        }
    }

    // The list always starts with the "none" entry, followed by one item per overlay.
    private fun loadItems(items: List<BaseFilterModel>) {
        val overlayItems = ArrayList<OverlayItem>()
        overlayItems.add(OverlayItemNoneViewState(false))
        for (item in items) {
            // createFilterValue runs twice, so the two value fields get separate objects. The
            // preview Uri stays empty until applyFiltersToBitmap sets it. For three models the
            // list has four rows, with none at position 0.
            val viewState = OverlayItemViewState(item, createFilterValue(item), createFilterValue(item), Uri.EMPTY, false)
            overlayItems.add(viewState)
        }
        stateSubject.onNext(OverlayListViewState(overlayItems, EmptyState))
    }

    private fun showLoading() {
        stateSubject.onNext(OverlayListViewState(ArrayList(), HiddenState))
    }

    fun applyPresetFilter(presetFilter: PresetFilter?) {
        if (presetFilter == null) return
        // A null preset or a filterId with no matching row changes nothing. Otherwise the preset's
        // value, when it has one, overwrites the row's value before selection, and updateRequired
        // false travels on in the selection event.
        val target = getCurrentState().items
            .filterIsInstance<OverlayItemViewState>()
            .firstOrNull { it.filterModel.filterId == presetFilter.filterId }
        if (target != null) {
            presetFilter.filterValue?.let { target.filterValue = it }
            selectItem(target, false)
        }
    }

    fun applyFiltersToBitmap(bitmap: Bitmap) {
        val filters = getCurrentState().items
            .filterIsInstance<OverlayItemViewState>()
            .map { it.filterModel }
        val subscription = filterProcessor.applyFilters(bitmap, filters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { applyFilterUpdate(it) }
        disposables += subscription
    }

    private fun applyFilterUpdate(update: FilteredBitmapListEvent) {
        // Events without an updated bitmap, or whose filterId is no longer in the list, are
        // ignored. A match stores the preview Uri and redraws only that row through CountState.
        val updatedFilter = update.updatedFilteredBitmap ?: return
        val items = getCurrentState().items
        val position = items.indexOfFirst {
            it is OverlayItemViewState && it.filterModel.filterId == updatedFilter.filterId
        }
        if (position == -1) return
        val currentItem = items[position]
        if (currentItem is OverlayItemViewState) {
            currentItem.filteredUri = updatedFilter.filteredBitmapUri
        }
        stateSubject.onNext(OverlayListViewState(items, CountState(position)))
    }

    fun requestItemRefresh(item: OverlayItemViewState) {
        emitItemRefreshed(item)
    }

    fun selectItem(viewState: OverlayItemViewState, updateRequired: Boolean = true) {
        // The row is marked selected at once. The full filter then loads on the shared scheduler,
        // and updateFilterModel stores the result on the main thread.
        markSelected(viewState, updateRequired)
        val subscription = dataProvider.loadFilter(viewState.filterModel)
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateFilterModel(it) }
        disposables += subscription
    }

    fun selectNone() {
        resetSelection()
    }

    fun updateItem(viewState: OverlayItemViewState) {
        emitItemUpdated(viewState)
    }

    fun release() {
        disposables.dispose()
        scheduler.shutdown()
    }

    private fun updateFilterModel(model: BaseFilterModel) {
        // The loaded model replaces the matching row's model, and that row is redrawn through
        // CodeState. If the load ended Idle on the selected row, a SizeState event for the same
        // position follows.
        val items = getCurrentState().items
        val position = items.indexOfFirst {
            it is OverlayItemViewState && it.filterModel.filterId == model.filterId
        }
        if (position != -1) {
            val currentItem = items[position]
            if (currentItem is OverlayItemViewState) {
                currentItem.filterModel = model
            }
        }
        stateSubject.onNext(OverlayListViewState(items, CodeState(position)))
        if (model.filterLoadingState == FilterState.Idle && position == selectedIndex) {
            stateSubject.onNext(OverlayListViewState(items, SizeState(position)))
        }
    }

    private fun resetSelection() {
        // Every row except the none row is deselected. The RectState event carries the old
        // selectedIndex and the none index so both rows redraw, and only after that does
        // selectedIndex move, because the event needs the old value.
        var noneIndex = -1
        for ((index, item) in getCurrentState().items.withIndex()) {
            if (item is OverlayItemNoneViewState) {
                item.selected = true
                noneIndex = index
            } else {
                item.selected = false
            }
        }
        stateSubject.onNext(OverlayListViewState(getCurrentState().items, RectState(selectedIndex, noneIndex, true)))
        stateSubject.onNext(OverlayListViewState(getCurrentState().items, SizeState(noneIndex)))
        selectedIndex = noneIndex
    }

    private fun markSelected(viewState: OverlayItemViewState, updateRequired: Boolean) {
        // This local shadows the field: it gathers the new position while this.selectedIndex still
        // holds the old one for the event. Rows match by filterId, and the matched row takes the
        // caller's filterValue. Selecting row 3 after row 1 emits RectState(1, 3, updateRequired)
        // and then stores 3.
        var selectedIndex = -1
        for ((index, item) in getCurrentState().items.withIndex()) {
            if (item is OverlayItemViewState) {
                val isSelected = item.filterModel.filterId == viewState.filterModel.filterId
                item.selected = isSelected
                if (isSelected) {
                    item.filterValue = viewState.filterValue
                    selectedIndex = index
                }
            } else {
                item.selected = false
            }
        }
        stateSubject.onNext(OverlayListViewState(getCurrentState().items, RectState(this.selectedIndex, selectedIndex, updateRequired)))
        this.selectedIndex = selectedIndex
    }

    private fun emitItemUpdated(viewState: OverlayItemViewState) {
        val items = getCurrentState().items
        // Copies the caller's value onto the row with the same filterId, then redraws that
        // position through FlagState.
        val position = items.indexOfFirst {
            it is OverlayItemViewState && it.filterModel.filterId == viewState.filterModel.filterId
        }
        if (position != -1) {
            val currentItem = items[position]
            if (currentItem is OverlayItemViewState) {
                currentItem.filterValue = viewState.filterValue
            }
        }
        stateSubject.onNext(OverlayListViewState(items, FlagState(position, true)))
    }

    private fun emitItemRefreshed(viewState: OverlayItemViewState) {
        // Redraws whichever row is currently selected, through WidthState.
        stateSubject.onNext(OverlayListViewState(getCurrentState().items, WidthState(selectedIndex)))
    }

    // Filters without an adjustable range get a single fixed value.
    fun createFilterValue(model: BaseFilterModel): FilterValue {
        val metadata = model.filterMetaData
        // Otherwise FilterValueCalculator computes the value from the metadata and a default
        // Progress. For example, min 0 and max 0 give Single(0f).
        return if (metadata.minValue == metadata.maxValue) {
            FilterValue.Single(0f)
        } else {
            FilterValue.Progress(FilterValueCalculator.calculate(metadata, FilterValue.Progress()))
        }
    }
}

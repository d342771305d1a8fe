/*
 * Turns the repository's stream of filter-list results into a list of toggleable items and
 * republishes it through a BehaviorSubject, so currentState returns the latest list and
 * observeStates replays it to new subscribers. Preset selection, clicks, value changes, original
 * selection, bitmap previews and per-filter loads each read currentState, change the item objects
 * inside that same list in place, then emit a new FilterListViewState that wraps the same list
 * with an update event carrying the affected index. selectedIndex keeps the previous selected
 * position between calls, so range events can report both the old and the new selection.
 * Repository results, filter loads and bitmap results are observed on the Android main thread, so
 * their mutations happen there. release disposes these subscriptions and shuts down the shared
 * scheduler.
 */
package app.filter.list

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.billing.Resource as DataResource
import app.disposable.DisposableContainer
import app.filter.FilterRepository
import app.filter.merge.FilterState
import app.filter.process.BitmapFilterProcessor
import app.filter4.FilterItemViewState
import app.filter4.FilterListViewState
import app.filter4.ToggleState
import app.filter4.VisibilityState
import app.filtered.FilteredBitmapListEvent
import drip.state.FitState.FitStateFirst
import drip.state.FitState.FitStateFlag
import drip.state.FitState.FitStateOffset
import drip.state.FitState.FitStateRadius
import drip.state.FitState.FitStateRange
import drip.state.FitState.FitStateSecond
import drip.state.FitState.FitStateSize
import drip.state.FitState.FitStateValue
import filter2.FilterValueCalculator
import hu.akarnokd.rxjava2.schedulers.SharedScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.filterdatalib.japper.model.FilterResponse
import net.branera.imagefilterlib.PresetFilter
import net.branera.imagefilterlib.ui.FilterValue
import net.branera.billinglib.Status
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class FilterPresenter(
    private val context: Context,
    private val imageFilterDataProvider: FilterRepository
) {
    private val bitmapProcessor = BitmapFilterProcessor(context)

    private val viewStateSubject = BehaviorSubject.create<FilterListViewState>()
    private val disposables = DisposableContainer()
    /**
     * Position of the selected item in the current list, or -1 for none; it is assigned only after
     * a range event is emitted, so each event's first argument is the prior selection.
     */
    private var selectedIndex = -1
    /**
     * Per-filter loads in applyFilter run on this wrapper around the io scheduler; release shuts
     * it down.
     */
    private val scheduler = SharedScheduler(Schedulers.io())


    /**
     * Subscribes as soon as the presenter is built, so repository emissions made before any view
     * observes still reach viewStateSubject.
     */
    init {
        val disposable = imageFilterDataProvider.resultSubject
            .map(::mapFilterResponse)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleResponseState)
        disposables.add(disposable)
    }

    /**
     * Keeps the status and swaps the whole response for its filterList; for ERROR the non-null
     * assertion throws if the resource carries no error.
     */
    private fun mapFilterResponse(dataResource: DataResource<FilterResponse>): DataResource<ArrayList<BaseFilterModel>> {
        return when (dataResource.status) {
            Status.SUCCESS -> DataResource.success(dataResource.data?.filterList)
            Status.ERROR -> DataResource.error(data = dataResource.data?.filterList, error = dataResource.error!!)
            Status.LOADING -> DataResource.loading(data = dataResource.data?.filterList)
        }
    }

    /**
     * SUCCESS and ERROR are treated alike, so an error without data publishes a list holding only
     * the leading original entry, while LOADING clears the list.
     */
    private fun handleResponseState(response: DataResource<ArrayList<BaseFilterModel>>) {
        when (response.status) {
            Status.SUCCESS -> publishFilters(response.data ?: arrayListOf())
            Status.ERROR -> publishFilters(response.data ?: arrayListOf())
            Status.LOADING -> publishLoading()
        }
    }

    /**
     * Before the first emission this falls back to FilterListViewState.empty().
     */
    fun currentState(): FilterListViewState = viewStateSubject.value ?: FilterListViewState.empty()

    /**
     * BUFFER queues every state for a slow consumer instead of dropping any.
     */
    fun observeStates(): Flowable<FilterListViewState> = viewStateSubject.toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Equal min and max leaves nothing to adjust, giving Single(0f); otherwise a default Progress
     * is passed through FilterValueCalculator with the metadata to get the starting value.
     */
    private fun createFilterValue(filterModel: BaseFilterModel): FilterValue {
        val filterMetaData = filterModel.filterMetaData
        return if (filterMetaData.maxValue == filterMetaData.minValue) {
            FilterValue.Single(0f)
        } else {
            val calculate = FilterValueCalculator.calculate(
                inputValue = FilterValue.Progress(),
                metaModel = filterMetaData
            )
            FilterValue.Progress(calculate)
        }
    }

    /**
     * Because the original entry comes first, the filter at position i of filtersList sits at
     * index i + 1 in the published list, which is the index later events refer to. Both the
     * current and default values come from separate createFilterValue calls, so they are distinct
     * objects.
     */
    private fun publishFilters(filtersList: List<BaseFilterModel>) {
        val list = mutableListOf<ToggleState>()
        // Leading entry that stands for the unfiltered original
        list.add(VisibilityState(false))
        filtersList.forEach { filterModel ->
            list.add(
                FilterItemViewState(
                    filterModel = filterModel,
                    filterValue = createFilterValue(filterModel),
                    defaultFilterValue = createFilterValue(filterModel),
                    filteredBitmapUri = Uri.EMPTY,
                    enabled = false,
                )
            )
        }

        // A full replacement is emitted with FitStateFirst as its event.
        viewStateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = list,
                filterListUpdateEvent = FitStateFirst,
            )
        )
    }

    /**
     * Loading emits an empty list with FitStateSecond.
     */
    private fun publishLoading() {
        viewStateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = arrayListOf(),
                filterListUpdateEvent = FitStateSecond,
            )
        )
    }

    /**
     * A null preset, or one whose filterId matches no item, returns without emitting. A preset
     * value, when present, overwrites the item's value before applyFilter runs with skipSelection
     * false.
     */
    fun selectPreset(selectedFilter: PresetFilter?) {
        if (selectedFilter == null) return

        val currentState = currentState()
        val filterItem = currentState.filterItemViewStateList
            .filterIsInstance<FilterItemViewState>()
            .find { it.filterModel.filterId == selectedFilter.filterId } ?: return

        selectedFilter.filterValue?.let {
            filterItem.filterValue = it
        }

        applyFilter(filterItemViewState = filterItem, skipSelection = false)
    }

    /**
     * Only filter items are collected, so the leading original entry is skipped. Each event the
     * processor emits is handled by updateFilterValueFromResult on the main thread.
     */
    fun applyFilters(bitmap: Bitmap) {
        val currentState = currentState()
        val filterList = arrayListOf<BaseFilterModel>()
        currentState
            .filterItemViewStateList
            .filterIsInstance<FilterItemViewState>()
            .map { it.filterModel }
            .forEach(filterList::add)
        val filterApplyDisposable = bitmapProcessor.applyFilters(bitmap, filterList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateFilterValueFromResult(it)
            }
        disposables.add(filterApplyDisposable)
    }

    /**
     * Stores the loaded model into the matching item and emits FitStateValue with its index, which
     * is -1 when no item matches. A second FitStateRadius event follows only when the model has
     * reached Idle and its index is the current selection. For example, with selectedIndex 3 and
     * an Idle model at index 3, FitStateValue(3) is emitted, followed by FitStateRadius(3).
     */
    private fun onFilterModelUpdated(filterModel: BaseFilterModel) {
        var findIndex = currentState()
            .filterItemViewStateList
            .indexOfFirst { it is FilterItemViewState && it.filterModel.filterId == filterModel.filterId }

        if (findIndex != -1) {
            (currentState().filterItemViewStateList[findIndex] as? FilterItemViewState)?.filterModel =
                filterModel
        }

        viewStateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = currentState().filterItemViewStateList,
                filterListUpdateEvent = FitStateValue(value = findIndex),
            )
        )

        if (filterModel.filterLoadingState == FilterState.Idle && findIndex == selectedIndex) {
            viewStateSubject.onNext(
                FilterListViewState(
                    filterItemViewStateList = currentState().filterItemViewStateList,
                    filterListUpdateEvent = FitStateRadius(radius = findIndex),
                )
            )
        }
    }


    /**
     * The selection is updated and emitted before the load starts. Each model that loadFilter
     * emits then goes to onFilterModelUpdated.
     */
    fun applyFilter(filterItemViewState: FilterItemViewState, skipSelection: Boolean = true) {
        updateSelection(
            item = filterItemViewState, skipSelection = skipSelection
        )

        val disposable = imageFilterDataProvider.loadFilter(filterItemViewState.filterModel)
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onFilterModelUpdated)
        disposables.add(disposable)

    }

    /**
     * Only the item whose filterId matches is enabled and receives the passed value; every other
     * entry, including the original one, is disabled. With selectedIndex 2 and a match at index 5,
     * FitStateRange(2, 5, skipSelection) is emitted and selectedIndex becomes 5. When nothing
     * matches, the new index is -1.
     */
    private fun updateSelection(item: FilterItemViewState, skipSelection: Boolean) {
        val currentState = currentState()

        var selectedItemIndex = -1
        currentState.filterItemViewStateList.forEachIndexed { index, listItem ->
            if (listItem is FilterItemViewState) {
                val selected = listItem.filterModel.filterId == item.filterModel.filterId
                listItem.enabled = selected
                if (selected) {
                    listItem.filterValue = item.filterValue
                    selectedItemIndex = index
                }
            } else {
                listItem.enabled = false
            }
        }

        val newState = FilterListViewState(
            filterItemViewStateList = currentState.filterItemViewStateList,
            filterListUpdateEvent = FitStateRange(selectedIndex, selectedItemIndex, skipSelection),
        )
        viewStateSubject.onNext(newState)
        selectedIndex = selectedItemIndex
    }

    fun onFilterClick(filterItemViewState: FilterItemViewState) {
        notifyFilterSelected(filterItemViewState)
    }

    fun selectOriginal() {
        updateOriginalSelection()
    }

    fun onFilterValueChanged(filterItemViewState: FilterItemViewState) {
        updateFilterValue(filterItemViewState)
    }

    fun release() {
        // Active subscriptions are disposed and the shared scheduler used by loadFilter is shut down.
        disposables.dispose()
        scheduler.shutdown()
    }

    /**
     * Events without an updated bitmap are ignored. Otherwise the matching item gets the new
     * preview Uri, and FitStateSize is emitted with its index, or with -1 when no item matches.
     */
    private fun updateFilterValueFromResult(it: FilteredBitmapListEvent) {
        val updatedFilteredBitmap = it.updatedFilteredBitmap ?: return

        val findIndex = currentState()
            .filterItemViewStateList
            .indexOfFirst { it is FilterItemViewState && it.filterModel.filterId == updatedFilteredBitmap.filterId }
        if (findIndex != -1) {
            val item = currentState().filterItemViewStateList[findIndex] as? FilterItemViewState
            item?.filteredBitmapUri = updatedFilteredBitmap.filteredBitmapUri
        }

        viewStateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = currentState().filterItemViewStateList,
                filterListUpdateEvent = FitStateSize(findIndex),
            )
        )
    }

    /**
     * The value is written into the list's own item, found by filterId, rather than into the
     * argument object. FitStateFlag is emitted with isFlag true, or with index -1 when nothing
     * matches.
     */
    private fun updateFilterValue(filterValue: FilterItemViewState) {
        val currentState = currentState()
        val findIndex = currentState
            .filterItemViewStateList
            .indexOfFirst { it is FilterItemViewState && it.filterModel.filterId == filterValue.filterModel.filterId }

        if (findIndex != -1) {
            val filterItem = currentState.filterItemViewStateList[findIndex] as? FilterItemViewState
            filterItem?.filterValue = filterValue.filterValue
        }

        viewStateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = currentState.filterItemViewStateList,
                filterListUpdateEvent = FitStateFlag(value = findIndex, isFlag = true),
            )
        )
    }

    /**
     * Re-emits the unchanged list with FitStateOffset at the current selectedIndex; the selection
     * itself is not changed.
     */
    private fun notifyFilterSelected(filterValue: FilterItemViewState) {
        val currentState = currentState()

        val newState = FilterListViewState(
            filterItemViewStateList = currentState.filterItemViewStateList,
            filterListUpdateEvent = FitStateOffset(selectedIndex),
        )
        viewStateSubject.onNext(newState)
    }

    /**
     * Enables the VisibilityState entry and disables every filter item; after publishFilters that
     * entry is at index 0. With a previous selection of 4, this emits FitStateRange(4, 0, true),
     * then FitStateRadius(0), and sets selectedIndex to 0. On an empty loading list, both events
     * use -1.
     */
    private fun updateOriginalSelection() {
        val currentState = currentState()
        var selectedItemIndex = -1
        currentState.filterItemViewStateList.forEachIndexed { index, listItem ->
            if (listItem is VisibilityState) {
                listItem.enabled = true
                selectedItemIndex = index
            } else {
                listItem.enabled = false
            }
        }

        val newState = FilterListViewState(
            filterItemViewStateList = currentState.filterItemViewStateList,
            filterListUpdateEvent = FitStateRange(selectedIndex, selectedItemIndex, true),
        )
        viewStateSubject.onNext(newState)

        viewStateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = currentState().filterItemViewStateList,
                filterListUpdateEvent = FitStateRadius(radius = selectedItemIndex),
            )
        )
        selectedIndex = selectedItemIndex
    }
}

/*
 * Turns repository results into the adjust list state and keeps that state in a BehaviorSubject
 * the screen observes. Repository updates are mapped off the main thread into either a full list
 * (Reset) or an empty loading list (Cancel). User actions select an item, load its filter on a
 * shared scheduler and edit values. Each of these mutates the current list's items in place and
 * emits the list again with an event naming the rows to refresh. Call shutdown when done.
 */
package app.adjust

import android.net.Uri
import app.action.AdjustListUpdateEvent
import app.billing.Resource as DataResource
import app.filter.FilterRepository
import app.filter.merge.FilterState
import filter.adjust.AdjustListViewState
import filter2.FilterValueCalculator
import hu.akarnokd.rxjava2.schedulers.SharedScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.filterdatalib.japper.model.FilterResponse
import net.branera.imagefilterlib.PresetFilter
import net.branera.imagefilterlib.ui.FilterValue
import net.branera.billinglib.Status

class AdjustViewModel(
        private val imageFilterDataProvider: FilterRepository
) {
    private val adjustIconMapper = AdjustIconMapper()
    private val effectMapper = AdjustEffectMapper()
    /**
     * Keeps the latest state, so currentState can read it synchronously and new subscribers
     * receive it at once.
     */
    private val stateSubject = BehaviorSubject.create<AdjustListViewState>()
    private val disposables = CompositeDisposable()
    /**
     * Index of the selected row, or -1 when none is selected; selectItem sends it as the previous
     * row before overwriting it.
     */
    private var selectedIndex = -1

    // Wrap the computation scheduler so that we can properly shutdown the view model.
    private val scheduler = SharedScheduler(Schedulers.computation())

    fun shutdown() {
        disposables.dispose()
        scheduler.shutdown()
    }

    val stateFlowable: Flowable<AdjustListViewState>
        get() = stateSubject.toFlowable(BackpressureStrategy.BUFFER)

    val currentState: AdjustListViewState
        get() = stateSubject.value ?: AdjustListViewState.createEmpty()

    init {
        val resultStream = imageFilterDataProvider.resultSubject
                .map { mapResponse(it) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        val subscription = resultStream.subscribe { handleState(it) }
        disposables += subscription
    }

    private fun mapResponse(resource: DataResource<FilterResponse>): DataResource<ArrayList<BaseFilterModel>> {
        val list = resource.data?.adjustList
        return when (resource.status) {
            Status.SUCCESS -> DataResource.success(list)
            // An ERROR resource must carry a non-null error, or this line throws.
            Status.ERROR -> DataResource.error(list, resource.error!!)
            Status.LOADING -> DataResource.loading(list)
        }
    }

    /**
     * SUCCESS and ERROR both rebuild the list, using an empty list when the resource carries no
     * data.
     */
    private fun handleState(resource: DataResource<ArrayList<BaseFilterModel>>) {
        when (resource.status) {
            Status.LOADING -> showLoading()
            else -> populateItems(resource.data ?: ArrayList())
        }
    }

    fun computeFilterValue(model: BaseFilterModel): FilterValue {
        val filterMetaData = model.filterMetaData
        // A filter whose min equals its max has no range (for example, min 0 and max 0). It
        // becomes a Single(0f) value, and its row keeps the slider hidden.
        if (filterMetaData.minValue == filterMetaData.maxValue) {
            return FilterValue.Single(0f)
        }

        val progress = FilterValueCalculator.calculate(filterMetaData, FilterValue.Progress())
        return FilterValue.Progress(progress)
    }

    fun populateItems(list: List<BaseFilterModel>) {
        val items = ArrayList<AdjustItemViewState>()
        for (model in list) {
            // The default and current values start equal, so isProgressChanged stays false until
            // the user edits the value.
            items.add(AdjustItemViewState(
                    model,
                    computeFilterValue(model),
                    computeFilterValue(model),
                    Uri.EMPTY,
                    isSelected = false,
                    adjustIconDrawableRes = adjustIconMapper.iconFor(model.filterId),
                    adjustTextStringRes = effectMapper.effectFor(model.filterId)
            ))
        }

        stateSubject.onNext(AdjustListViewState(items, AdjustListUpdateEvent.Reset))
    }

    fun showLoading() {
        // Cancel makes the adapter swap in the empty list and refresh every row.
        stateSubject.onNext(AdjustListViewState(ArrayList(), AdjustListUpdateEvent.Cancel))
    }

    fun applyPresets(presetFilterList: List<PresetFilter>) {
        val map = HashMap<String, PresetFilter>()
        // Presets without a value are skipped; when two presets share an id, the later one wins.
        for (filter in presetFilterList) {
            if (filter.filterValue != null) {
                map.put(filter.filterId, filter)
            }
        }

        for (item in currentState.adjustItemViewStateList) {
            val filter = map[item.filterId]
            if (filter != null) {
                filter.filterValue?.let {
                    item.filterValue = it
                }
                // Each matched item is selected and loaded in list order with selected=false, so
                // the last matched item ends up as the selected one.
                loadFilter(item, false)
            }
        }
    }


    fun updateFilter(model: BaseFilterModel) {
        val updateItemIndex = currentState.adjustItemViewStateList.indexOfFirst { it.filterId == model.filterId }
        if (updateItemIndex != -1) {
            // Items are mutated in place; the same list is emitted again below, and the adapter
            // copies it.
            currentState.adjustItemViewStateList[updateItemIndex].adjustModel = model
        }

        val _adjustItemViewStates = currentState.adjustItemViewStateList
        stateSubject.onNext(AdjustListViewState(_adjustItemViewStates, AdjustListUpdateEvent.Select(updateItemIndex)))

        // A Remove event follows the Select only for an Idle result on the currently selected
        // item, and the adapter refreshes every row for Remove.
        if (model.filterLoadingState == FilterState.Idle) {
            if (updateItemIndex == selectedIndex) {
                stateSubject.onNext(AdjustListViewState(_adjustItemViewStates, AdjustListUpdateEvent.Remove(updateItemIndex)))
            }
        }
    }

    fun updateFilterValue(item: AdjustItemViewState) {
        val updateItemIndex = currentState.adjustItemViewStateList.indexOfFirst { it.filterId == item.filterId }
        if (updateItemIndex != -1) {
            currentState.adjustItemViewStateList[updateItemIndex].filterValue = item.filterValue
        }
        // Flip refreshes only the edited row. The value is copied onto the list's own item in case
        // the caller holds a different instance.
        stateSubject.onNext(AdjustListViewState(currentState.adjustItemViewStateList, AdjustListUpdateEvent.Flip(updateItemIndex, true)))
    }

    private fun selectItem(item: AdjustItemViewState, selected: Boolean) {
        // This local shadows the field, so the Crop event below can carry both the old field value
        // and the new index. For example, moving from row 2 to row 5 emits Crop(2, 5, selected)
        // and then stores 5.
        var selectedIndex = -1
        // Only rows with a matching id end up selected and take the passed item's value; all other
        // rows are cleared.
        currentState.adjustItemViewStateList.forEachIndexed { i, it ->
            it.isSelected = it.filterId == item.filterId
            if (it.isSelected) {
                it.filterValue = item.filterValue
                selectedIndex = i
            }
        }
        stateSubject.onNext(AdjustListViewState(currentState.adjustItemViewStateList, AdjustListUpdateEvent.Crop(this.selectedIndex, selectedIndex, selected)))
        this.selectedIndex = selectedIndex
    }

    fun resetFilterValue(adjustItemViewState: AdjustItemViewState) {
        adjustItemViewState.filterValue = adjustItemViewState.defaultFilterValue
        updateFilterValue(adjustItemViewState)
    }

    fun loadFilter(adjustItemViewState: AdjustItemViewState, selected: Boolean = true) {
        // Selecting first updates the rows at once, before the filter load finishes.
        selectItem(adjustItemViewState, selected)

        // The loaded model comes back on the main thread through updateFilter, and the
        // subscription is held until shutdown disposes it.
        val subscription = imageFilterDataProvider.loadFilter(adjustItemViewState.adjustModel)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleFilterModel(it) }
        disposables += subscription
    }

    private fun handleFilterModel(model: BaseFilterModel) {
        updateFilter(model)
    }

    fun onFilterValueChanged(adjustItemViewState: AdjustItemViewState) {
        updateFilterValue(adjustItemViewState)
    }
}

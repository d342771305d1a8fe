/*
 * Hosts a list of filter toggles in a RecyclerView and mirrors their selection and values into
 * host callbacks. setFilterListViewState replaces the held items. Adapter clicks then go to
 * handleItemSelected, handleItemReselected or handleNoneSelected, and the first and last of these
 * call updateItems to restore every filter's default value and enable one item.
 * updateSelectedValue changes only the enabled filter's progress, and every mutation ends by
 * re-sending the same items list to the adapter.
 */
package net.branera.imagefilterlib.ui.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.imagefilter.databinding.FiltersListBindingBase
import drip.state.FitState
import app.filter4.FilterItemViewState
import app.filter4.FilterListViewState
import app.filter4.ToggleState
import app.filter4.VisibilityState
import app.filter.list.FilterAdapter
import res.R
import app.support.inflateBindingAttached

class FilterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onItemSelectedListener: ((FilterItemViewState) -> Unit)? = null
    var onItemReselectedListener: ((FilterItemViewState) -> Unit)? = null
    var onFilterValueChanged: ((FilterItemViewState) -> Unit)? = null
    var onFilterNoneSelected: (() -> Unit)? = null

    private val binding: FiltersListBindingBase = inflateBindingAttached(R.layout.view_filter_list)

    private val adapter = FilterAdapter()

    private val items = mutableListOf<ToggleState>()

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null

        adapter.updateFilterList(items)
        adapter.setOnFilterClickListener { handleItemSelected(it) }
        adapter.setOnFilterSelectListener { handleItemReselected(it) }
        adapter.setOnNoneClickListener { handleNoneSelected(it) }
    }

    /**
     * updateItems runs first, so the listener receives the tapped item already enabled and with
     * its default value restored.
     */
    private fun handleItemSelected(item: FilterItemViewState) {
        updateItems(item)
        onItemSelectedListener?.invoke(item)
    }


    private fun handleItemReselected(item: FilterItemViewState) {
        // Reselection reaches the host only for items whose isSingle() is false; other
        // reselections are ignored.
        if (!item.isSingle()) {
            onItemReselectedListener?.invoke(item)
        }
    }

    private fun handleNoneSelected(item: VisibilityState) {
        updateItems(item)
        onFilterNoneSelected?.invoke()
    }

    fun scrollToSelected() {
        // indexOfFirst gives -1 when no item is enabled, and that value goes to scrollToPosition
        // unchanged.
        val itemPosition = items.indexOfFirst { i -> i.enabled }
        binding.recyclerView.scrollToPosition(itemPosition)
    }

    fun getSelectedFilterId(): String {
        // If the enabled item is not a FilterItemViewState, the safe cast fails and an empty
        // string is returned, as when nothing is enabled.
        return (items.find { it.enabled } as? FilterItemViewState)?.filterModel?.filterId ?: ""
    }

    fun getSelectedFilterName(): String {
        return (items.find { it.enabled } as? FilterItemViewState)?.filterModel?.filterName ?: "Unknown Filter"
    }

    fun updateItems(item: ToggleState) {
        // Every filter goes back to its default value; only the given item stays selected.
        items.forEach { i ->
            if (i is FilterItemViewState) {
                i.filterValue = i.defaultFilterValue.copy()
            }
            i.enabled = i == item
        }
        adapter.updateFilterList(items)
    }

    fun updateSelectedValue(value: Float) {

        for (it in items) {
            // Only an enabled FilterItemViewState gets the new progress and fires
            // onFilterValueChanged; an enabled item of another type is skipped, but the adapter is
            // still refreshed.
            if (it.enabled) {

                (it as? FilterItemViewState)?.let {
                    it.setProgress(value)
                    onFilterValueChanged?.invoke(it)
                }
            }
        }
        adapter.updateFilterList(items)
    }

    fun setFilterListViewState(filterListViewState: FilterListViewState) {
        binding.filtersListItem = filterListViewState
        binding.executePendingBindings()

        items.clear()
        items.addAll(filterListViewState.filterItemViewStateList)
        adapter.updateFilterList(items, filterListViewState.filterListUpdateEvent)

        // The scroll happens only for a FitStateRange event, and only after the items and adapter
        // hold the new list, so the search runs over the new states.
        if (filterListViewState.filterListUpdateEvent is FitState.FitStateRange) {
            scrollToSelected()
        }
    }
}

/*
 * Shows overlay items in a RecyclerView, keeps its own list of them, and passes adapter clicks on
 * to the public listener properties. setOverlayListViewState fills the list and binds the view
 * state. Clicks go through updateSelection, which resets every value and moves the selected flag,
 * and applyOverlayValue changes the selected item's progress. After each change the list is handed
 * to the adapter again, and the getters read the selected item from that same list.
 */
package net.branera.imagefilterlib.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.imagefilter.databinding.OverlaysListBindingBase
import ui.overlay.OverlayListAdapter
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItem
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayListViewState
import app.filter.state.LayoutRes
import app.support.inflateBindingAttached
import app.viewstate.ViewState

class OverlayListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    var onItemSelectedListener: ((OverlayItemViewState) -> Unit)? = null
    var onItemReselectedListener: ((OverlayItemViewState) -> Unit)? = null
    var onOverlayValueChanged: ((OverlayItemViewState) -> Unit)? = null
    var onOverlayNoneSelected: (() -> Unit)? = null

    private val binding: OverlaysListBindingBase = inflateBindingAttached(LayoutRes.view_overlay_list)

    private val adapter = OverlayListAdapter()

    /**
     * Shared state for all methods below; the adapter only sees changes when updateOverlayItems is
     * called again.
     */
    private val items: MutableList<OverlayItem> = mutableListOf()

    init {
        binding.recyclerView.adapter = adapter
        // Without an item animator, each full list refresh redraws in place with no change
        // animations.
        binding.recyclerView.itemAnimator = null

        binding.recyclerView.let {
            // The list is still empty here; real items arrive through setOverlayListViewState.
            adapter.updateOverlayItems(items)

            // The listener is called before selection is moved, so it sees the old selected flags.
            adapter.onItemClick = {
                onItemSelectedListener?.invoke(it)
                updateSelection(it)
            }

            // A click on the already-selected item is passed on only when isSingle() is false.
            adapter.onSelectedItemClick = {
                if(!it.isSingle()) onItemReselectedListener?.invoke(it)
            }

            // Selecting "none" still goes through updateSelection, so all other items are
            // deselected and their values reset.
            adapter.onNoneClick = {
                onOverlayNoneSelected?.invoke()
                updateSelection(it)
            }
        }
    }

    fun selectFirstSelectedIndex() {
        // If no item is selected, indexOfFirst gives -1 and that is passed to scrollToPosition as
        // is.
        val index = items.indexOfFirst { it.selected }
        binding.recyclerView.scrollToPosition(index)
    }

    fun getSelectedOverlayId(): String {
        // Falls back to "" when nothing is selected, the selected item is not an
        // OverlayItemViewState, or filterModel or filterId is null.
        return items.find { it.selected }?.let {
            (it as? OverlayItemViewState)?.filterModel?.filterId
        } ?: ""
    }

    fun getSelectedOverlayName(): String {
        return items.find { it.selected }?.let {
            (it as? OverlayItemViewState)?.filterModel?.filterName
        } ?: "Unknown Overlay"
    }

    // Restores every overlay's value from its state and marks only the given item as selected.
    private fun updateSelection(selectedItem: OverlayItem) {
        items.forEach {
            (it as? OverlayItemViewState)?.apply {
                // copy() gives the item its own instance rather than the default object itself.
                filterValue = defaultFilterValue.copy()
            }
            // Uses equality with the clicked item, so every item equal to it ends up selected and
            // all others are cleared.
            it.selected = it == selectedItem
        }
        adapter.updateOverlayItems(items)
    }

    fun applyOverlayValue(value: Float) {
        // Set the value on the selected overlay item and notify the listener.
        items.forEach { base ->
            if (base.selected) {
                (base as? OverlayItemViewState)?.apply {
                    updateProgress(value)
                    // The listener gets the item after updateProgress has applied the new value.
                    onOverlayValueChanged?.invoke(this)
                }
            }
        }
        adapter.updateOverlayItems(items)
    }

    fun setOverlayListViewState(overlayListViewState: OverlayListViewState) {
        with(binding) {
            // executePendingBindings applies the new binding variable at once instead of on the
            // next frame.
            binding.overlaysListItem = overlayListViewState
            binding.executePendingBindings()

            items.clear()
            items.addAll(overlayListViewState.items)
            // The adapter gets the state's own list here, while later refreshes pass the local
            // copy. Only a RectViewState then scrolls to the selected item.
            adapter.updateOverlayItems(overlayListViewState.items, overlayListViewState.viewState)

            (overlayListViewState.viewState as? ViewState.RectViewState)?.apply { selectFirstSelectedIndex() }
        }
    }
}

/*
 * Shows a list of glitch effect items in a RecyclerView and reports taps and value changes to host
 * callbacks. setGlitchListViewState loads the item states. Adapter listeners then send taps to
 * handlers that notify the host and call updateItems, which restores each glitch's default value
 * and leaves one item selected. updateSelectedValue changes the selected glitch's progress, and
 * every path re-sends the held list to the adapter.
 */
package net.branera.imagefilterlib.ui.glitch

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.imagefilter.databinding.GlitchesListBindingBase
import app.edit.action.GlitchListUpdateEvent
import app.glitch2.BaseItemViewState
import app.glitch2.GlitchItem
import app.glitch2.GlitchItemViewState
import app.glitch2.GlitchListViewState
import app.glitch.GlitchListAdapter
import res.R
import app.support.inflateBindingAttached

class GlitchListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onItemSelectedListener: ((GlitchItemViewState) -> Unit)? = null
    var onItemReselectedListener: ((GlitchItemViewState) -> Unit)? = null
    var onGlitchValueChanged: ((GlitchItemViewState) -> Unit)? = null
    var onGlitchNoneSelected: (() -> Unit)? = null

    private val binding: GlitchesListBindingBase =
        inflateBindingAttached(R.layout.view_glitch_list)

    private val adapter = GlitchListAdapter()

    private val items = mutableListOf<BaseItemViewState>()

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null

        adapter.update(items)
        adapter.itemClickListener = { handleItemSelected(it) }
        adapter.itemToggleListener = { handleItemReselected(it) }
        adapter.noneClickListener = { handleNoneSelected(it) }
    }

    private fun handleItemSelected(item: GlitchItemViewState) {
        // The callback runs before updateItems, so the listener still sees the previous selection
        // and the values set before the reset.
        onItemSelectedListener?.invoke(item)
        updateItems(item)
    }


    private fun handleItemReselected(item: GlitchItemViewState) {
        if (!item.isSingle()) {
            onItemReselectedListener?.invoke(item)
        }
    }

    private fun handleNoneSelected(item: GlitchItem) {
        // The host is notified before the list marks the none item as selected.
        onGlitchNoneSelected?.invoke()
        updateItems(item)
    }

    fun scrollToSelected() {
        // Yields -1 when nothing is selected, and that position is passed to scrollToPosition as
        // is.
        val itemPosition = items.indexOfFirst { i -> i.isSelected }
        binding.recyclerView.scrollToPosition(itemPosition)
    }

    fun getSelectedGlitchId(): String {
        return (items.find { it.isSelected } as? GlitchItemViewState)?.getFilterModel()?.filterId ?: ""
    }

    fun getSelectedGlitchName(): String {
        return (items.find { it.isSelected } as? GlitchItemViewState)?.getFilterModel()?.filterName ?: ""
    }

    fun updateItems(item: BaseItemViewState) {
        // Every glitch goes back to its default value; only the given item stays selected.
        items.forEach { i ->
            if (i is GlitchItemViewState) {
                i.setFilterValue(i.getDefaultValue().copy())
            }
            i.isSelected = i == item
        }
        adapter.update(items)
    }

    fun updateSelectedValue(value: Float) {

        for (it in items) {
            if (it.isSelected) {

                (it as? GlitchItemViewState)?.let {
                    // Only a selected GlitchItemViewState gets the new progress; a selected item
                    // of another type is skipped, but the adapter is still refreshed.
                    it.updateProgress(value)
                    onGlitchValueChanged?.invoke(it)
                }
            }
        }
        adapter.update(items)
    }

    fun setGlitchListViewState(glitchListViewState: GlitchListViewState) {
        binding.glitchesListItem = glitchListViewState
        binding.executePendingBindings()

        items.clear()
        items.addAll(glitchListViewState.getItems())
        // The adapter is given the state's own list rather than the held copy, together with the
        // state's update event.
        adapter.update(glitchListViewState.getItems(), glitchListViewState.getListUpdateEvent())

        // Only a Crop event scrolls, and the scroll runs after the items are replaced, so the
        // search covers the new list.
        if (glitchListViewState.getListUpdateEvent() is GlitchListUpdateEvent.Crop) {
            scrollToSelected()
        }
    }
}

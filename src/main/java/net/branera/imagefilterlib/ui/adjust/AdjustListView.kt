/*
 * Wraps a RecyclerView list of adjustment items, keeps its own copy of their states and reports
 * selection and value changes through optional callbacks. A host loads states with
 * setAdjustListViewState; a tap then selects one item, and updateSelectedValue sets progress on
 * the selected items. Each change mutates the shared items list and re-sends it to the adapter.
 */
package net.branera.imagefilterlib.ui.adjust

import app.adjust.AdjustItemAdapter
import app.adjust.AdjustItemViewState
import filter.adjust.AdjustListViewState
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.imagefilter.databinding.AdjustListBindingBase
import res.R
import app.support.inflateBindingAttached

class AdjustListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onItemSelectedListener: ((AdjustItemViewState) -> Unit)? = null
    var onAdjustValueChanged: ((AdjustItemViewState) -> Unit)? = null

    private val binding: AdjustListBindingBase = inflateBindingAttached(R.layout.view_adjust_list)

    private val adapter = AdjustItemAdapter()

    private val items = mutableListOf<AdjustItemViewState>()

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null

        adapter.updateItems(items)
        adapter.setOnItemClickListener { onItemClick(it) }
    }

    /**
     * The listener runs before selectItem, so it still sees the tapped item's previous isSelected
     * flag.
     */
    private fun onItemClick(item: AdjustItemViewState) {
        onItemSelectedListener?.invoke(item)
        selectItem(item)
    }

    fun selectItem(item: AdjustItemViewState) {
        // Equality decides selection: items equal to the given one are selected and all others
        // cleared, so an item not in the list clears every selection.
        items.forEach { i -> i.isSelected = i == item }
        adapter.updateItems(items)
    }

    fun updateSelectedValue(value: Float) {

        items.forEach {
            if (it.isSelected) {
                it.setProgress(value)
                onAdjustValueChanged?.invoke(it)
            }
        }
        adapter.updateItems(items)
    }

    fun getSelectedAdjustId(): String {
        // Returns an empty string when nothing is selected, which includes before any state has
        // been set.
        return items.find { it.isSelected }?.filterId ?: ""
    }

    fun getSelectedAdjustName(): String {
        return items.find { it.isSelected }?.filterId ?: "Unknown Adjust"
    }

    fun setAdjustListViewState(adjustListViewState: AdjustListViewState) {
        binding.adjustListItem = adjustListViewState
        binding.executePendingBindings()

        items.clear()
        items.addAll(adjustListViewState.adjustItemViewStateList)
        adapter.updateItems(
            adjustListViewState.adjustItemViewStateList,
            adjustListViewState.adjustListUpdateEvent
        )
    }
}

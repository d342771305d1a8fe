/*
 * Shows a list of drip items in a RecyclerView, choosing one of four holder layouts per item.
 * updateItems and updateItemsAndNotify copy in a new list, then notify either every row or only
 * chosen positions. getItemViewType maps each item's drip type to a view-type constant,
 * onCreateViewHolder turns that constant into a holder, and onBindViewHolder binds the item at
 * that position. The click listener and view configuration reach holders only when they are
 * created, so holders made before setItemClickListener keep a null listener.
 */
package app.drip2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.drip.holder.DripCenterHolder
import ui.drip.holder.DripEndHolder
import ui.drip.holder.DripStartHolder
import ui.drip.holder.NoneDripHolder
import callback.ItemClickListener
import net.branera.imagedriplib.view.drip.japper.DripItemType
import net.branera.imagedriplib.view.drip.selection.DripItemViewConfiguration
import net.branera.imagedriplib.view.drip.selection.DripItemViewState
import app.ui.adapter.DripItemState

class DripItemAdapter(private var viewConfiguration: DripItemViewConfiguration) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by copying the caller's list on each update, so later changes to the caller's list do
     * not reach the adapter until the next update.
     */
    private val items = ArrayList<DripItem>()
    private var itemClickListener: ItemClickListener? = null

    /**
     * An itemPosition of -1 rebinds the whole list. Any other value is passed to notifyItemChanged as the single
     * changed position.
     */
    fun updateItems(dripItemViewStateList: List<DripItem>, itemPosition: Int) {
        items.clear()
        items.addAll(dripItemViewStateList)

        if (itemPosition == -1) {
            notifyDataSetChanged()
        } else {
            // Only that row is rebound, which fits a new list whose size and order match the old
            // one, since no insertions or removals are reported.
            notifyItemChanged(itemPosition)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the model's drip item type. An item that is not an
        // DripItemViewState throws here.
        return when (val item = items[position]) {
            is DripItemViewState -> {
                when (item.getModel().drip.itemType) {
                    DripItemType.START -> START
                    DripItemType.CENTER -> CENTER
                    DripItemType.END -> END
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoneDripHolder -> {
                // This holder takes a DripItemState wrapper around the item instead of the item
                // itself.
                holder.bind(DripItemState(items[position]))
            }
            is DripStartHolder -> {
                // The cast fails with ClassCastException if the item is not a DripItemViewState.
                holder.bind(items[position] as DripItemViewState)
            }
            is DripCenterHolder -> {
                holder.bind(items[position] as DripItemViewState)
            }
            is DripEndHolder -> {
                holder.bind(items[position] as DripItemViewState)
            }
            else -> {
                throw IllegalStateException("View holder type not found $holder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NONE -> NoneDripHolder.create(parent, viewConfiguration, itemClickListener)
            START -> DripStartHolder.create(parent, itemClickListener)
            CENTER -> DripCenterHolder.create(parent, itemClickListener)
            END -> DripEndHolder.create(parent, itemClickListener)
            else -> throw IllegalStateException("View type not found $viewType")
        }
    }

    fun setViewConfiguration(dripItemViewConfiguration: DripItemViewConfiguration) {
        viewConfiguration = dripItemViewConfiguration
        // Rebinds every row, but only onCreateViewHolder passes the configuration on to holders.
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickedListener: ItemClickListener) {
        itemClickListener = itemClickedListener
    }

    fun updateItemsAndNotify(
        dripItemViewStateList: List<DripItem>,
        oldItemPosition: Int,
        newItemPosition: Int
    ) {
        items.clear()
        items.addAll(dripItemViewStateList)

        // The new position is notified before the old one, -1 skips either, and equal positions
        // are notified twice.
        if (newItemPosition != -1) {
            notifyItemChanged(newItemPosition)
        }
        if (oldItemPosition != -1) {
            notifyItemChanged(oldItemPosition)
        }
    }

    companion object {
        private const val NONE = 0
        private const val START = 1
        private const val CENTER = 2
        private const val END = 3
    }
}

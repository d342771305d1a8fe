/*
 * Shows the overlay list in a RecyclerView with two row kinds, a "none" row and regular overlay
 * rows, each bound through data binding. The owner sets the click callbacks, then passes the full
 * list plus an update event to updateOverlayItems, and the event decides which positions get a
 * change notification. getItemViewType, onCreateViewHolder and onBindViewHolder share the codes 0
 * and 1, so a holder is only ever bound to the item type it was built for. A click is reported
 * with the holder's bound item, and a regular row routes it by that item's selected flag.
 */
package ui.overlay

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.viewstate.ViewState as OverlayListUpdateEvent
import app.viewstate.ViewState.CodeViewState as CodeState
import app.viewstate.ViewState.CountViewState as CountState
import app.viewstate.ViewState.EmptyViewState as EmptyState
import app.viewstate.ViewState.FlagViewState as FlagState
import app.viewstate.ViewState.HiddenViewState as HiddenState
import app.viewstate.ViewState.RectViewState as RectState
import app.viewstate.ViewState.SizeViewState as SizeState
import app.viewstate.ViewState.WidthViewState as WidthState

import app.filter.state.LayoutRes

import app.imagefilter.databinding.AdjustItemBindingBase
import app.imagefilter.databinding.OverlayItemBindingBase

import app.support.inflateBinding

import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItem
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemNoneViewState
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState

class OverlayListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The callbacks are read in onCreateViewHolder and copied into each new holder, so they must
     * be set before the list creates rows; a later change reaches only holders created after it.
     */
    var onItemClick: ((OverlayItemViewState) -> Unit)? = null
    var onSelectedItemClick: ((OverlayItemViewState) -> Unit)? = null
    var onNoneClick: ((OverlayItemNoneViewState) -> Unit)? = null

    /**
     * The adapter's own list, refilled on every update, so later changes to the caller's list do
     * not alter its size or order.
     */
    private val items = ArrayList<OverlayItem>()

    companion object

    /**
     * The list is always replaced, but the event alone decides what is redrawn: EmptyState redraws
     * everything, HiddenState and SizeState notify nothing, and the other events redraw only the
     * positions they carry. For example, a RectState with width 2 and height 5 redraws rows 2 and
     * 5.
     */
    fun updateOverlayItems(overlayItemList: List<OverlayItem>, overlayListUpdateEvent: OverlayListUpdateEvent = EmptyState) {
        items.clear()
        items.addAll(overlayItemList)
        when (overlayListUpdateEvent) {
            is RectState -> {
                notifyItemChanged(overlayListUpdateEvent.width)
                notifyItemChanged(overlayListUpdateEvent.height)
            }
            is WidthState -> notifyItemChanged(overlayListUpdateEvent.value)
            EmptyState -> notifyDataSetChanged()
            HiddenState -> {
            }
            is CodeState -> notifyItemChanged(overlayListUpdateEvent.value)
            is FlagState -> notifyItemChanged(overlayListUpdateEvent.size)
            is CountState -> notifyItemChanged(overlayListUpdateEvent.value)
            is SizeState -> {
            }
        }
    }

    override fun getItemCount() = items.size

    // View type 1 is a regular overlay item, 0 is the "none" entry.
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is OverlayItemViewState -> 1
            is OverlayItemNoneViewState -> 0
            else -> throw IllegalStateException("Can not handle this type in overlay list")
        }
    }

    /**
     * A holder class only comes from its own view type, so each cast matches the item at that
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OverlayItemViewHolder -> holder.bind(items[position] as OverlayItemViewState)
            is OverlayNoneViewHolder -> holder.bind(items[position] as OverlayItemNoneViewState)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> OverlayNoneViewHolder.create(parent, onNoneClick)
            1 -> OverlayItemViewHolder.create(parent, onItemClick, onSelectedItemClick)
            else -> throw IllegalStateException("Can not handle this type in overlay list")
        }
    }

    class OverlayItemViewHolder(private val binding: AdjustItemBindingBase,
                                private val onClickListener: ((OverlayItemViewState) -> Unit)?,
                                private val onSelectedClickListener: ((OverlayItemViewState) -> Unit)?)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { handleClick(this, it) }
        }

        // A click on an already selected item goes to the second listener.
        private fun handleClick(holder: OverlayItemViewHolder, view: View) {
            // adjustItem is set only in bind, so the !! holds once the holder has been bound. The
            // selected flag is read at click time, so it reflects the latest state of the item
            // object rather than its state at bind time.
            if (!holder.binding.adjustItem!!.selected) {
                holder.onClickListener?.invoke(holder.binding.adjustItem!!)
            } else {
                holder.onSelectedClickListener?.invoke(holder.binding.adjustItem!!)
            }
        }

        fun bind(overlayItemViewState: OverlayItemViewState) {
            // executePendingBindings applies the new item right away instead of on the next frame,
            // so a recycled row does not briefly show its previous item.
            binding.adjustItem = overlayItemViewState
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup, onClickListener: ((OverlayItemViewState) -> Unit)?, onSelectedClickListener: ((OverlayItemViewState) -> Unit)?): OverlayItemViewHolder {
                val binding: AdjustItemBindingBase = parent.inflateBinding(LayoutRes.item_overlay_list)
                return OverlayItemViewHolder(binding, onClickListener, onSelectedClickListener)
            }
        }
    }

    class OverlayNoneViewHolder(private val binding: OverlayItemBindingBase,
                                private val onClickListener: ((OverlayItemNoneViewState) -> Unit)?)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { handleClick(this, it) }
        }

        private fun handleClick(holder: OverlayNoneViewHolder, view: View) {
            // Every click on this row reports the bound none item, with no selected check.
            holder.onClickListener?.invoke(holder.binding.overlayItem!!)
        }

        fun bind(viewState: OverlayItemNoneViewState) {
            binding.overlayItem = viewState
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup, onClickListener: ((OverlayItemNoneViewState) -> Unit)?): OverlayNoneViewHolder {
                val binding: OverlayItemBindingBase = parent.inflateBinding(LayoutRes.item_overlay_list_none)
                return OverlayNoneViewHolder(binding, onClickListener)
            }
        }
    }

}

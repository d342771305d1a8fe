/*
 * Shows the adjust items as a RecyclerView list bound through data binding. The view model's state
 * updates reach updateItems, which copies the list into the adapter's own backing list and uses
 * the event to pick which rows to refresh. Each row passes clicks, with its bound item, to the
 * listener.
 */
package app.adjust

import android.view.View
import android.view.ViewGroup
import app.action.AdjustListUpdateEvent
import app.filter.state.LayoutRes
import app.imagefilter.databinding.ModelBinding
import app.support.inflateBinding

class AdjustItemAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<AdjustItemAdapter.AdjustItemViewHolder>() {

    /**
     * Read only when a view holder is created, so set the listener before rows are first laid out;
     * holders made earlier keep the listener they were given.
     */
    private var onItemClick: ((AdjustItemViewState) -> Unit)? = null

    fun setOnItemClickListener(listener: ((AdjustItemViewState) -> Unit)?) {
        onItemClick = listener
    }

    private val items = ArrayList<AdjustItemViewState>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AdjustItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustItemViewHolder {
        return AdjustItemViewHolder.create(parent, onItemClick)
    }

    /**
     * The backing list is always replaced; the event only chooses which rows are notified. Cancel
     * and Remove refresh the whole list, since the replaced list may differ in size.
     */
    fun updateItems(adjustItemList: List<AdjustItemViewState>, adjustListUpdateEvent: AdjustListUpdateEvent = AdjustListUpdateEvent.Reset) {
        items.clear()
        items.addAll(adjustItemList)
        when (adjustListUpdateEvent) {
            AdjustListUpdateEvent.Cancel -> notifyDataSetChanged()
            AdjustListUpdateEvent.Reset -> notifyDataSetChanged()
            is AdjustListUpdateEvent.Crop -> {
                // The view model sends the previously selected row as x and the newly selected one
                // as y, so only those two rows redraw.
                notifyItemChanged(adjustListUpdateEvent.x)
                notifyItemChanged(adjustListUpdateEvent.y)
            }
            is AdjustListUpdateEvent.Select -> {
                notifyItemChanged(adjustListUpdateEvent.index)
            }
            is AdjustListUpdateEvent.Flip -> {
                notifyItemChanged(adjustListUpdateEvent.index)
            }
            is AdjustListUpdateEvent.Remove -> notifyDataSetChanged()
        }
    }

    class AdjustItemViewHolder(private val binding: ModelBinding, private val clickListener: ((AdjustItemViewState) -> Unit)?) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { onItemClicked(it) }
        }

        /**
         * A row must be bound before it can be clicked, since the bound model is read as non-null.
         */
        private fun onItemClicked(view: View) = clickListener?.invoke(binding.model!!)

        fun bind(viewState: AdjustItemViewState) {
            binding.model = viewState
            // Applies the new model at once, so a recycled row never shows the previous item's
            // values for a frame.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup, clickListener: ((AdjustItemViewState) -> Unit)?) = AdjustItemViewHolder(
                    parent.inflateBinding(
                            LayoutRes.item_adjust_list
                    ), clickListener
            )
        }
    }

}

/*
 * Adapter that keeps its own copy of a mixed list and builds a different holder for each element
 * type. update swaps in the whole list, then sends a change notification that depends on the
 * GlitchListUpdateEvent. Click listeners set on the adapter are passed into each holder when it is
 * created. Each holder reads its bound item from its data binding when a click happens, then
 * routes it to a listener.
 */
package app.glitch

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edit.action.GlitchListUpdateEvent
import app.filter.state.LayoutRes
import app.glitch2.GlitchItem
import app.glitch2.GlitchItemViewState
import app.imagefilter.databinding.GlitchItemBindingBase
import app.imagefilter.databinding.SelectionBinding
import app.support.inflateBinding

/**
 * Shows a mixed list: GlitchItem items use view type 0 and GlitchItemViewState items
 * use type 1; any other item type throws when laid out.
 */
class GlitchListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Any>()
    /**
     * These listeners are read only in onCreateViewHolder. Setting them after holders exist does
     * not affect rows already created, so they should be set before the list is first shown.
     */
    var itemClickListener: ((GlitchItemViewState) -> Unit)? = null
    var itemToggleListener: ((GlitchItemViewState) -> Unit)? = null
    var noneClickListener: ((GlitchItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is GlitchItem -> 0
            is GlitchItemViewState -> 1
            else -> throw IllegalStateException("Can not handle this type in glitch list")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types come from getItemViewType, so only 0 and 1 can arrive here. Any other
        // value fails with error().
        val holder: RecyclerView.ViewHolder = when (viewType) {
            0 -> {
                GlitchNoneViewHolder.create(parent, noneClickListener)
            }
            1 -> {
                GlitchItemViewHolder.create(parent, itemClickListener, itemToggleListener)
            }
            else -> error("Can not handle this type in glitch list")
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class. The casts hold because the holder type was chosen from the
        // same item's type in getItemViewType.
        when (holder) {
            is GlitchNoneViewHolder -> holder.bind(items[position] as GlitchItem)
            is GlitchItemViewHolder -> holder.bind(items[position] as GlitchItemViewState)
        }
    }

    override fun getItemCount(): Int = items.size

    fun update(
        glitchItemList: List<Any>,
        glitchListUpdateEvent: GlitchListUpdateEvent = GlitchListUpdateEvent.Reset
    ) {

        // The backing list is replaced entirely, even for a single-row event. Positions in the
        // event must therefore refer to the new list.
        items.clear()
        items.addAll(glitchItemList)

        // Crop refreshes both the old and the new position so the previous row redraws too. Reset,
        // the default, rebinds everything. Scale and Clear send no notification, so visible rows
        // keep their current binding until a later notify.
        when (glitchListUpdateEvent) {
            is GlitchListUpdateEvent.Crop -> {
                notifyItemChanged(glitchListUpdateEvent.previousPosition)
                notifyItemChanged(glitchListUpdateEvent.currentPosition)
            }
            is GlitchListUpdateEvent.Flip -> {
                notifyItemChanged(glitchListUpdateEvent.position)
            }
            GlitchListUpdateEvent.Reset -> {
                notifyDataSetChanged()
            }
            is GlitchListUpdateEvent.Toggle -> {
                notifyItemChanged(glitchListUpdateEvent.position)
            }
            is GlitchListUpdateEvent.Rotate -> {
                notifyItemChanged(glitchListUpdateEvent.position)
            }
            is GlitchListUpdateEvent.Scale -> {
                // do nothing
            }
            is GlitchListUpdateEvent.Brush -> {
                notifyItemChanged(glitchListUpdateEvent.position)
            }
            is GlitchListUpdateEvent.Clear -> {
                // do nothing
            }
        }
    }

    class GlitchNoneViewHolder(
        val binding: GlitchItemBindingBase,
        private val clickListener: ((GlitchItem) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The bound item is read from the binding when the click happens, so the click always
            // reports what the row currently shows.
            binding.root.setOnClickListener {
                onItemClick(this, it)
            }
        }

        fun bind(viewState: GlitchItem) {
            binding.setGlitchItem(viewState)
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup, clickListener: ((GlitchItem) -> Unit)?): GlitchNoneViewHolder {
                val binding =
                    parent.inflateBinding(LayoutRes.item_glitch_list_none) as GlitchItemBindingBase
                return GlitchNoneViewHolder(binding, clickListener)
            }

            private fun onItemClick(holder: GlitchNoneViewHolder, view: View) {
                // The item set by the last bind goes to the none listener. If no listener was
                // given, the click is ignored.
                holder.clickListener?.invoke(holder.binding.getGlitchItem()!!)
            }
        }
    }

    class GlitchItemViewHolder(
        val binding: SelectionBinding,
        private val clickListener: ((GlitchItemViewState) -> Unit)?,
        private val toggleListener: ((GlitchItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick(this, it)
            }
        }

        fun bind(glitchItemViewState: GlitchItemViewState) {
            binding.setSelectionState(glitchItemViewState)
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                parent: ViewGroup,
                clickListener: ((GlitchItemViewState) -> Unit)?,
                toggleListener: ((GlitchItemViewState) -> Unit)?
            ): GlitchItemViewHolder {
                val binding = parent.inflateBinding(LayoutRes.item_glitch_list) as SelectionBinding
                return GlitchItemViewHolder(binding, clickListener, toggleListener)
            }

            private fun onItemClick(holder: GlitchItemViewHolder, view: View) {
                // A tap on an already selected row goes to the toggle listener. A tap on an
                // unselected row goes to the click listener. Either way the listener receives the
                // bound state.
                if (holder.binding.selectionState!!.isSelected) {
                    holder.toggleListener?.invoke(holder.binding.selectionState!!)
                } else {
                    holder.clickListener?.invoke(
                        holder.binding.selectionState!!
                    )
                }
            }
        }
    }

}

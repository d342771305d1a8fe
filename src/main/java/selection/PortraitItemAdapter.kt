package selection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.item.ItemModel
import app.item.PlaceholderItemViewState
import app.item.PortraitItemViewState
import app.portrait4.PortraitImageViewHolder
import app.portrait4.PortraitNoneViewHolder
import net.branera.portraitlib.view.portrait.selection.portrait.PortraitItemViewConfiguration

/**
 * The portrait list: the "none" cell first, then one cell per catalogue portrait. Item states are
 * shared with the view model, which changes them in place and then tells which rows changed.
 */
class PortraitItemAdapter(
    private var itemViewConfiguration: PortraitItemViewConfiguration
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<PortraitItemViewState>()
    private var itemClickListener: ((Int, PortraitItemViewState) -> Unit)? = null

    fun setItemClickListener(listener: (Int, PortraitItemViewState) -> Unit) {
        itemClickListener = listener
    }

    fun setConfiguration(configuration: PortraitItemViewConfiguration) {
        itemViewConfiguration = configuration
        notifyDataSetChanged()
    }

    /**
     * A changedPosition of -1 (or out of range) means the whole list may differ and is rebound.
     */
    fun updateViewStates(viewStates: List<PortraitItemViewState>, changedPosition: Int) {
        items.clear()
        items.addAll(viewStates)
        if (changedPosition in items.indices) {
            notifyItemChanged(changedPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    /** Rebinds the newly selected row and the row that lost the selection. */
    fun updateSelectedItem(viewStates: List<PortraitItemViewState>, newPosition: Int, oldPosition: Int) {
        items.clear()
        items.addAll(viewStates)
        if (oldPosition in items.indices) notifyItemChanged(oldPosition)
        if (newPosition in items.indices) notifyItemChanged(newPosition)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is PlaceholderItemViewState) TYPE_NONE else TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_NONE -> PortraitNoneViewHolder.create(parent, itemViewConfiguration) { position, item ->
                itemClickListener?.invoke(position, item)
            }
            else -> PortraitImageViewHolder.create(parent, itemViewConfiguration) { position, item ->
                itemClickListener?.invoke(position, item)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is PlaceholderItemViewState -> (holder as PortraitNoneViewHolder).bind(item)
            is ItemModel -> (holder as PortraitImageViewHolder).bind(item)
        }
    }

    companion object {
        private const val TYPE_NONE = 0
        private const val TYPE_IMAGE = 1
    }
}

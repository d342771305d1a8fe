/*
 * Keeps its own list of background entries and binds each one to a BackgroundSelectionBinding row.
 * A click goes from the holder's root listener, through a position lookup, to the one listener set
 * on the adapter. That listener can therefore be set or replaced after rows already exist.
 */
package backgrounditem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.background.LayoutIds
import app.databinding3.BackgroundSelectionBinding

/**
 * Lists the fit background entries. A click hands the entry and its item view (the reveal origin of
 * the detail panels) to the listener.
 */
class BackgroundItemAdapter : RecyclerView.Adapter<BackgroundItemAdapter.BackgroundItemViewHolder>() {

    private val items = ArrayList<BackgroundItemModel>()
    private var onViewStateClick: ((BackgroundItemModel, View) -> Unit)? = null

    /**
     * The entries are copied into this adapter's own list, so later changes to the passed list do
     * not reach it, and every row is rebound.
     */
    fun setItems(newItems: List<BackgroundItemModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setOnViewStateClickListener(listener: (BackgroundItemModel, View) -> Unit) {
        onViewStateClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundItemViewHolder {
        val binding = DataBindingUtil.inflate<BackgroundSelectionBinding>(
            LayoutInflater.from(parent.context), LayoutIds.item_background_selection, parent, false)
        // The listener is read at click time. getOrNull drops a click whose position is
        // NO_POSITION (-1) or past the end of the list.
        return BackgroundItemViewHolder(binding) { position, view ->
            items.getOrNull(position)?.let { onViewStateClick?.invoke(it, view) }
        }
    }

    override fun onBindViewHolder(holder: BackgroundItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class BackgroundItemViewHolder(
        private val binding: BackgroundSelectionBinding,
        onClick: (Int, View) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { onClick(bindingAdapterPosition, it) }
        }

        fun bind(item: BackgroundItemModel) {
            // Executing at once shows the new entry in a recycled row before that row is drawn.
            binding.setItemModel(item)
            binding.executePendingBindings()
        }
    }
}

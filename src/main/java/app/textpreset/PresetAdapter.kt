/*
 * Shows preset items in a RecyclerView, with each row inflated from the preset layout and filled
 * through data binding. replaceItems swaps the whole backing list and redraws every row.
 * onBindViewHolder hands the item at a position to its holder, and tapping a row sends that item
 * and its position to the click listener.
 */
package app.textpreset

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageItemBindingBase
import app.view.inflate
import text.editor.res.TextEditorLayoutRes

/**
 * The Presets Adapter.
 */
internal class PresetAdapter : RecyclerView.Adapter<PresetAdapter.PresetViewHolder>() {

    /** The item click listener. */
    var clickListener: ((PresetItemState, Int) -> Unit)? = null

    /** The items. */
    private val items: MutableList<PresetItemState> = mutableListOf()

    /**
     * Replaces the items in the adapter.
     * @param presetItemViewStateList the [List] of [PresetItemState]
     */
    fun replaceItems(presetItemViewStateList: List<PresetItemState>) {
        // Clearing before adding makes the list an exact copy of the input, so an empty input
        // leaves the adapter with no rows.
        this.items.clear()
        this.items.addAll(presetItemViewStateList)

        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) = bindItem(holder, position)

    /**
     * Binds an item to the holder.
     */
    private fun bindItem(holder: PresetViewHolder, position: Int) {
        val item = items[position]

        holder.bind(item)
    }

    /**
     * The listener is captured when the holder is created, so setting clickListener later leaves
     * existing holders with the old value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder =
        PresetViewHolder.create(parent, clickListener)

    /**
     * The Preset View Holder.
     */
    class PresetViewHolder(
        private val binding: ImageItemBindingBase,
        private val listener: ((PresetItemState, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Reads the item and position when the tap happens, so a recycled holder reports what
            // it is bound to now.
            binding.root.setOnClickListener { itemView ->
                this@PresetViewHolder.listener?.invoke(binding.item!!, this@PresetViewHolder.adapterPosition)
            }
        }

        /**
         * Binds the view to an item.
         */
        fun bind(presetBaseItemViewState: PresetItemState) {
            binding.item = presetBaseItemViewState
            // Applies the new item to the views at once rather than on the next frame, so the row
            // never shows the previous item's state.
            binding.executePendingBindings()
        }

        /**
         * Creates the View Holder.
         */
        companion object Factory {
            fun create(parent: ViewGroup, listener: ((PresetItemState, Int) -> Unit)?): PresetViewHolder {
                val binding = parent.inflate<ImageItemBindingBase>(TextEditorLayoutRes.item_preset)

                return PresetViewHolder(binding, listener)
            }
        }

    }

}

/*
 * Lists outline choices in a RecyclerView: the adapter keeps its own copy of OutlineItemViewState
 * values, builds nested OutlineItemViewHolder rows that carry itemSelectedListener, and setItems
 * replaces the whole list and redraws every row.
 */
package ui.outline

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ColorItemBinding
import app.editor.res.EditorLayoutRes
import outline.OutlineItemViewState
import app.view.ViewInflater

/**
 * Silences the lint warning for the full notifyDataSetChanged refresh in setItems.
 */
@SuppressLint("NotifyDataSetChanged")
class OutlineItemAdapter: RecyclerView.Adapter<OutlineItemAdapter.OutlineItemViewHolder>() {
    private val items: ArrayList<OutlineItemViewState> = ArrayList()

    var itemSelectedListener: ((OutlineItemViewState) -> Unit)? = null

    override fun onBindViewHolder(holder: OutlineItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutlineItemViewHolder {
        // Passes the listener as it is now; holders made earlier keep their old one, so set it
        // before rows are built.
        return OutlineItemViewHolder.create(parent, itemSelectedListener)
    }

    fun setItems(outlineItemViewStateList: List<OutlineItemViewState>) {
        // Copying the entries means adding to or removing from the caller's list afterwards does
        // not change the adapter.
        items.clear()
        items.addAll(outlineItemViewStateList)
        notifyDataSetChanged()
    }

    class OutlineItemViewHolder(
        private val binding: ColorItemBinding,
        private val listener: ((OutlineItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onClick)
        }

        private fun onClick(view: View) {
            // Nothing happens if the row has no bound color yet or no listener was set.
            binding.color?.let { listener?.invoke(it) }
        }

        fun bind(viewState: OutlineItemViewState) {
            binding.color = viewState
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup, listener: ((OutlineItemViewState) -> Unit)?): OutlineItemViewHolder {
                val binding = ViewInflater.inflate<ColorItemBinding>(parent, EditorLayoutRes.item_outline)
                return OutlineItemViewHolder(binding, listener)
            }
        }
    }
}

/*
 * Shows font states in a RecyclerView. submitItems replaces the list and redraws every row. Each
 * view holder binds one state into a data-binding layout. A click reads the bound state back from
 * the binding and passes it to the listener.
 */
package app.fonts5

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LabelBindingBase
import app.view.ViewInflater
import text.editor.res.TextEditorLayoutRes

class FontListAdapter : RecyclerView.Adapter<FontListAdapter.FontViewHolder>() {
    /**
     * The adapter keeps its own list: submitItems copies the given items into it, so later changes
     * to the caller's list do not reach it.
     */
    private val items = ArrayList<FontItemViewState>()
    private var listener: ((FontItemViewState) -> Unit)? = null

    class FontViewHolder(private val binding: LabelBindingBase, private val clickListener: ((FontItemViewState) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The click handler is set once per holder. Holders are reused, so it reads the
            // current state from the binding instead of storing the item.
            binding.root.setOnClickListener {
                onItemViewClicked(it)
            }
        }

        /**
         * If nothing has been bound yet, the !! throws.
         */
        private fun onItemViewClicked(view: View) = clickListener?.invoke(binding.getLabelState()!!)

        fun bind(itemViewState: FontItemViewState) {
            binding.setLabelState(itemViewState)
            // Binding runs at once instead of on the next frame, so a recycled row never briefly
            // shows the previous font.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup, clickListener: ((FontItemViewState) -> Unit)?): FontViewHolder {
                val binding = ViewInflater.inflateBinding(
                    container = parent,
                    layoutId = TextEditorLayoutRes.item_font
                )
                return FontViewHolder(binding as LabelBindingBase, clickListener)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    fun submitItems(itemViewStateList: List<FontItemViewState>) {
        items.clear()
        items.addAll(itemViewStateList)
        // The whole list is refreshed with no per-item diff.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder =
        FontViewHolder.create(parent, listener)

    fun setOnItemClickListener(clickListener: ((FontItemViewState) -> Unit)?) {
        this.listener = clickListener
    }


}

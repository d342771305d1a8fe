/*
 * Holds a copy of the given PreviewItems, binds each to a data-binding row and reports taps to a
 * single listener. setItems redraws the whole list.
 */
package font

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitleViewBinding
import app.editor.res.EditorLayoutRes
import app.view.ViewInflater
import text.outline.PreviewItem

/**
 * The font rows of the outline text panel.
 */
class FontItemAdapter : RecyclerView.Adapter<FontItemAdapter.FontItemViewHolder>() {
    /**
     * setItems replaces this list wholesale; the caller's list is copied, so later changes to it
     * do not show here.
     */
    private val items = ArrayList<PreviewItem>()
    private var onItemClickListener: ((PreviewItem) -> Unit)? = null

    /**
     * Only one listener is kept, and a new one replaces the old.
     */
    fun setOnItemClickListener(listener: (PreviewItem) -> Unit) {
        onItemClickListener = listener
    }

    fun setItems(previewItems: List<PreviewItem>) {
        items.clear()
        items.addAll(previewItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontItemViewHolder =
        FontItemViewHolder(ViewInflater.inflate(parent, EditorLayoutRes.item_outline_text))

    override fun onBindViewHolder(holder: FontItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        // Binds at once rather than on the next frame, so a recycled row never shows the previous
        // item.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            // The tapped row's position is written into the item before the listener runs, so the
            // listener can read it.
            item.currentSelectedItemIndex = holder.bindingAdapterPosition
            onItemClickListener?.invoke(item)
        }
    }

    class FontItemViewHolder(val binding: TitleViewBinding) : RecyclerView.ViewHolder(binding.root)
}

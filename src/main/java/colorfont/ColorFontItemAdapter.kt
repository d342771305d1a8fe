/*
 * A RecyclerView adapter for the text fill list. It keeps its own copy of the states given to
 * submitItems and inflates one font-item binding per row. Each row's state is pushed into its
 * binding at once. A tap reports the row's bound state and its current adapter position to the
 * single listener, if one is set.
 */
package colorfont

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FontItemBindingBase
import app.view.ViewInflater
import text.editor.res.TextEditorLayoutRes

class ColorFontItemAdapter : RecyclerView.Adapter<ColorFontItemAdapter.ColorFontViewHolder>() {

    private val items = ArrayList<ColorFontItemState>()

    /**
     * One listener at a time: setOnItemClickListener replaces it, and taps before it is set do
     * nothing.
     */
    private var itemClickListener: ((ColorFontItemState, Int) -> Unit)? = null

    /**
     * Replaces the whole list and rebinds every row; no diffing is done.
     */
    fun submitItems(itemStates: List<ColorFontItemState>) {
        items.clear()
        items.addAll(itemStates)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: (ColorFontItemState, Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorFontViewHolder {
        val binding = ViewInflater.inflate<FontItemBindingBase>(parent, TextEditorLayoutRes.item_color_font_selection)
        return ColorFontViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorFontViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ColorFontViewHolder(val binding: FontItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Passes the bound state. The listener is read at click time.
            binding.root.setOnClickListener {
                // The state is read from the binding rather than from items, so a row with no
                // bound state reports nothing.
                binding.fontModel?.let { itemClickListener?.invoke(it, bindingAdapterPosition) }
            }
        }

        fun bind(itemState: ColorFontItemState) {
            binding.setFontModel(itemState)
            binding.executePendingBindings()
        }
    }
}

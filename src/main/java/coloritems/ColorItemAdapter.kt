/*
 * A RecyclerView adapter for the text background list. setItems copies the given states into its
 * own list, each row gets a background-item binding, and bind pushes the row's state into it
 * immediately. A tap looks up the row's state in that list by its current adapter position and
 * hands both to the selection callback.
 */
package coloritems

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BackgroundItemBindingBase
import app.view.ViewInflater
import text.editor.res.TextEditorLayoutRes

class ColorItemAdapter : RecyclerView.Adapter<ColorItemAdapter.ColorItemViewHolder>() {

    private val items = ArrayList<ColorItemViewState>()

    /**
     * Only one callback is kept: setOnItemSelected replaces it, and taps before any is set are
     * ignored.
     */
    private var onItemSelected: ((ColorItemViewState, Int) -> Unit)? = null

    /**
     * Replaces the whole list and rebinds every row; no diffing is done.
     */
    fun setItems(itemViewStates: List<ColorItemViewState>) {
        items.clear()
        items.addAll(itemViewStates)
        notifyDataSetChanged()
    }

    fun setOnItemSelected(onItemSelected: (ColorItemViewState, Int) -> Unit) {
        this.onItemSelected = onItemSelected
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorItemViewHolder {
        val binding = ViewInflater.inflate<BackgroundItemBindingBase>(parent, TextEditorLayoutRes.item_color_background_selection)
        return ColorItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ColorItemViewHolder(val binding: BackgroundItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is read at click time, so one set after the rows exist still fires.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // A row that is being removed or not yet laid out has NO_POSITION (-1), which
                // would index outside items.
                if (position != RecyclerView.NO_POSITION) {
                    onItemSelected?.invoke(items[position], position)
                }
            }
        }

        fun bind(itemViewState: ColorItemViewState) {
            binding.setBackgroundModel(itemViewState)
            binding.executePendingBindings()
        }
    }
}

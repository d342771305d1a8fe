/*
 * RecyclerView adapter that shows a list of color stroke states, each bound to an inflated stroke
 * item layout through data binding, and reports taps with the tapped state and its adapter
 * position. submitItems replaces the whole list. The click listener is handed to each holder when
 * it is created, so setOnItemClickListener must be called before holders are created for it to
 * reach them.
 */
package ui.colorstroke

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.StrokeItemBindingBase
import app.view.ViewInflater

import text.editor.res.TextEditorLayoutRes

class ColorStrokeAdapter : RecyclerView.Adapter<ColorStrokeAdapter.ColorStrokeViewHolder>() {

    private val items = ArrayList<ColorStrokeItemViewState>()

    private var itemClickListener: ((ColorStrokeItemViewState, Int) -> Unit)? = null

    /**
     * Copies the items into the adapter's own list and redraws every row; no per-item diff is
     * computed.
     */
    fun submitItems(itemViewStates: List<ColorStrokeItemViewState>) {
        items.clear()
        items.addAll(itemViewStates)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ColorStrokeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorStrokeViewHolder {
        // The listener is captured here; later calls to setOnItemClickListener do not reach
        // holders that already exist.
        return ColorStrokeViewHolder.create(parent, itemClickListener)
    }

    fun setOnItemClickListener(itemClickListener: (ColorStrokeItemViewState, Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    class ColorStrokeViewHolder(
        val binding: StrokeItemBindingBase,
        private val clickListener: ((ColorStrokeItemViewState, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(
                parent: ViewGroup,
                clickListener: ((ColorStrokeItemViewState, Int) -> Unit)?
            ): ColorStrokeViewHolder {
                val binding = ViewInflater.inflate<StrokeItemBindingBase>(
                    parent,
                    TextEditorLayoutRes.item_color_stroke_selection
                )

                return ColorStrokeViewHolder(binding, clickListener)
            }
        }

        init {
            binding.root.setOnClickListener {
                onItemClicked(it)
            }
        }

        private fun onItemClicked(view: View) {
            // strokeModel is set in bind, so a click before the first bind would throw on the !!.
            clickListener?.invoke(binding.strokeModel!!, bindingAdapterPosition)
        }

        fun bind(itemViewState: ColorStrokeItemViewState) {
            binding.strokeModel = itemViewState
            // Applies the new model now instead of on the next frame, so the row shows the right
            // state as soon as it is bound.
            binding.executePendingBindings()
        }
    }
}

/*
 * Shows a list of color view states in a RecyclerView, one data-bound holder per row.
 * replaceColors swaps the whole backing list and rebinds every row, and bind pushes an item's
 * state into the binding. Each holder receives the click callback when it is created. Call
 * setOnColorClickListener before rows are created, because later calls do not reach holders that
 * already exist.
 */
package colorlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ColorSelectionBinding

internal class ColorListAdapter: RecyclerView.Adapter<ColorListAdapter.ColorViewHolder>() {

    private val colors = ArrayList<ColorListItemViewState>()
    private var onColorClick: ((ColorListItemViewState) -> Unit)? = null

    internal fun replaceColors(colorList: List<ColorListItemViewState>) {
        colors.clear()
        colors.addAll(colorList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: ColorListAdapter.ColorViewHolder, position: Int) {
        holder.bind(colors[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ColorListAdapter.ColorViewHolder {
        return ColorViewHolder.create(parent, onColorClick)
    }

    internal fun setOnColorClickListener(listener:((ColorListItemViewState) -> Unit)?){
        onColorClick = listener
    }

    class ColorViewHolder(
        private val binding: ColorSelectionBinding,
        private val onClick: ((ColorListItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object Factory {
            fun create(parent: ViewGroup, onClick: ((ColorListItemViewState) -> Unit)?): ColorViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ColorViewHolder(ColorSelectionBinding.inflate(layoutInflater), onClick)
            }
        }

        init {
            binding.colorSwatch.setOnClickListener {
                // Reads the model bound most recently, so a recycled holder reports its current
                // item rather than the one it first showed.
                onClick?.invoke(binding.colorModel!!)
            }
        }

        fun bind(itemViewState: ColorListItemViewState) {
            this.binding.setColorModel(itemViewState)
            // Applies the binding now rather than on the next frame, so the row shows its color
            // before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }
}

/*
 * Binds one sketch mode option and routes taps on its row. A tap on an unselected item goes to
 * onItemClick. A tap on a selected item goes to onSketchClick, unless its mode is SKETCH_NONE, in
 * which case nothing happens. The callbacks are fixed at construction, but the model is read at
 * tap time, so a recycled holder reports its current item.
 */
package sketch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.SketchModeBinding
import net.branera.imagesketchlib.SketchMode
import app.sketch.LayoutRes
import app.support.inflateBinding

internal class SketchModeViewHolder constructor(
    private val binding: SketchModeBinding,
    private val onItemClick: ((SketchModeItemViewState) -> Unit)?,
    private val onSketchClick: ((SketchModeItemViewState) -> Unit)?
):
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(parent: ViewGroup, onItemClick: ((SketchModeItemViewState) -> Unit)?, sketchClick: ((SketchModeItemViewState) -> Unit)?): SketchModeViewHolder {
            return SketchModeViewHolder(parent.inflateBinding<SketchModeBinding>(LayoutRes.item_sketch_mode), onItemClick, sketchClick)
        }
    }

    init {
        binding.root.setOnClickListener {
            if(binding.model?.isSelected == false)
                onItemClick?.invoke(binding.model!!)
            else if(binding.model?.sketchMode != SketchMode.SKETCH_NONE){
                onSketchClick?.invoke(binding.model!!)
            }
        }
    }

    fun bind(viewState: SketchModeItemViewState){
        this.binding.setModel(viewState)
        // Applies the model now, so the visibilities are correct before the row is measured.
        this.binding.executePendingBindings()
    }
}

/*
 * Binds one ColorItemModel to a data-bound color row and forwards clicks on that row.
 */
package app.sketch3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sketch.LayoutRes
import app.sketchmodel.ColorItemModel
import app.support.inflateBinding
import binding.ColorPickerBinding

/**
 * RV item
 */
class SketchColorViewHolder(
    private val binding: ColorPickerBinding,
    private val clickListener: ((ColorItemModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // On a click, the bound model first gets its adapter position and then the optional
        // listener receives the same model. A click before bind has set a model does nothing.
        binding.root.setOnClickListener {
            binding.model?.onItemClick(adapterPosition)
            binding.model?.run {
                clickListener?.invoke(this)
            }
        }
    }

    fun bind(viewState: ColorItemModel) {
        binding.setModel(viewState)
        // executePendingBindings applies the model at once rather than on the next frame, so a
        // recycled row does not briefly show its previous color.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: ((ColorItemModel) -> Unit)?) =
            SketchColorViewHolder(
                parent.inflateBinding<ColorPickerBinding>(LayoutRes.item_sketch_color),
                clickListener
            )
    }
}

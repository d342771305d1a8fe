/*
 * Binds one outline shape item through a generated binding and reports clicks. The click handler
 * takes whichever item is currently bound, stamps it with the row's adapter position, and then
 * passes it to the listener.
 */
package outlineshape

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ShapeItemBinding
import app.editor.res.EditorLayoutRes
import app.view.ViewInflater

class OutlineShapeViewHolder(val binding: ShapeItemBinding,
                            private val onItemClick: ((OutlineShapeItemViewState) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is NO_POSITION (-1) while the row is being removed or not yet
            // laid out, and that value is stored as is.
            binding.shape?.currentSelectedItemIndex = bindingAdapterPosition
            binding.shape?.let { shape -> onItemClick?.invoke(shape) }
        }
    }

    fun bindViewState(shapeItemViewState: OutlineShapeItemViewState) {
        binding.shape = shapeItemViewState
        // Applies the new state right away, so a recycled row does not briefly show the previous
        // item's icon or alpha.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: ((OutlineShapeItemViewState) -> Unit)?): OutlineShapeViewHolder {
            return OutlineShapeViewHolder(ViewInflater.inflate(parent, EditorLayoutRes.item_outline_shape),
                    onItemClick
            )
        }
    }
}

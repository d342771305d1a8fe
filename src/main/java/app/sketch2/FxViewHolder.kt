/*
 * Binds one PageItemModel to a single-image row. The model goes into the data binding, its
 * imageUrl is loaded into the icon through the shared Picasso instance, and pending bindings run
 * at once. A tap first notifies the bound model with the adapter position, then passes the model
 * to the optional callback.
 */
package app.sketch2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.picasso.PicassoProvider
import app.sketch.LayoutRes
import app.sketchmodel.PageItemModel
import app.support.inflateBinding
import binding.SingleImageBinding

class FxViewHolder(
    private val binding: SingleImageBinding,
    private val onItemClick: ((PageItemModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { handleClick(it) }
    }

    fun bind(viewState: PageItemModel) {
        binding.setModel(viewState)
        PicassoProvider.getPicasso().load(viewState.imageUrl).into(binding.iconImage)
        binding.executePendingBindings()
    }

    private fun handleClick(it: View) {
        // Both calls are skipped while no model is bound.
        binding.model?.onItemClick(bindingAdapterPosition)
        binding.model?.let { model -> onItemClick?.invoke(model) }
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: ((PageItemModel) -> Unit)?): FxViewHolder {
            val binding = parent.inflateBinding<SingleImageBinding>(LayoutRes.item_sketch_background)
            return FxViewHolder(binding, onItemClick)
        }
    }

}

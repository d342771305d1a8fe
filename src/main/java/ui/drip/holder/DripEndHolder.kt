/*
 * Shows one drip item in the end-aligned layout built from item_drip_image_end. bind loads the
 * icon with Picasso and keeps the view state in the binding. A click then passes the adapter
 * position and that state to the optional listener.
 */
package ui.drip.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drip.LayoutResources
import app.picasso.PicassoProvider
import app.ui.item.DripImageEndBinding
import callback.ItemClickListener
import net.branera.imagedriplib.view.drip.selection.DripItemViewState
import net.branera.imagedriplib.view.main.model.Origin
import app.binding.inflateBinding

class DripEndHolder(
        private val binding: DripImageEndBinding,
        private val listener: ItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The state comes from binding.item, which bind sets, so the !! fails if a click
            // arrives before any bind.
            listener?.invoke(bindingAdapterPosition, binding.item!!)
        }
    }

    fun bind(viewState: DripItemViewState) {
        when (viewState.getOrigin()) {
            Origin.REMOTE -> PicassoProvider.getPicasso().load(viewState.getModel().drip.iconPath).into(binding.previewImage)
            Origin.ASSET -> {
                PicassoProvider.getPicasso().load("file:///android_asset/${viewState.getModel().drip.iconPath}")
                    .into(binding.previewImage)
            }
            else -> {
            }
        }

        binding.item = viewState
        // Forces the bound item onto the views now, so a reused holder never draws the previous
        // item's state.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
                parent: ViewGroup,
                listener: ItemClickListener?
        ): DripEndHolder {
            val layoutResId = LayoutResources.item_drip_image_end
            val binding = parent.inflateBinding(layoutResId) as DripImageEndBinding
            return DripEndHolder(binding, listener)
        }
    }
}

/*
 * Renders an image background option from the drip_item_background_image_end layout inflated into
 * a ColorSwatchItemBinding. bind() picks the icon source from the item's origin, loads it with
 * Picasso and keeps the view state in binding.color. The click listener set in init later reports
 * that state with the adapter position to onItemClick.
 */
package app.drip.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drip.R
import app.binding.inflateBinding
import app.drip.LayoutResources
import app.picasso.PicassoProvider
import app.ui.item.ColorSwatchItemBinding
import net.branera.imagedriplib.view.background.selection.ImageBackgroundItemViewState
import net.branera.imagedriplib.view.main.model.Origin

/**
 * A null onItemClick leaves the row clickable, but clicks then do nothing.
 */
class BackgroundImageEndViewHolder(
    val binding: ColorSwatchItemBinding,
    val onItemClick: ((Int, ImageBackgroundItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once per holder, so the click uses the state last stored in binding.color.
        binding.root.setOnClickListener { onClick(it) }
    }

    private fun onClick(view: View) {
        // Requires bind() to have run; binding.color is null before the first bind.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        onItemClick?.invoke(adapterPosition, binding.color!!)
    }

    fun bind(viewState: ImageBackgroundItemViewState) {
        val origin = viewState.getOrigin()
        // Any other origin loads no image here.
        when (origin) {
            Origin.ASSET -> {
                PicassoProvider.getPicasso().load("file:///android_asset/"+viewState.backgroundDataModel.background.iconPath)
                    .into(binding.swatchImage)
            }
            Origin.REMOTE -> {
                // Remote icons pass iconPath unchanged, so it must already be a full URI that
                // Picasso can load.
                PicassoProvider.getPicasso().load(viewState.backgroundDataModel.background.iconPath)
                    .into(binding.swatchImage)
            }
            else -> {}
        }
        binding.color = viewState
        // Forces the bound values into the views immediately rather than waiting for the next
        // frame.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: ((Int, ImageBackgroundItemViewState) -> Unit)?): BackgroundImageEndViewHolder {
            // The cast throws ClassCastException if the inflated layout produces a different
            // binding class.
            return BackgroundImageEndViewHolder(
                parent.inflateBinding(LayoutResources.drip_item_background_image_end) as ColorSwatchItemBinding,
                onItemClick
            )
        }
    }
}

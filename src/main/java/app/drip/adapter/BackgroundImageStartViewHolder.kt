/*
 * Binds an image background option to the start layout, held in a SwatchBinding. The code path
 * matches the other image holders: create() inflates, bind() loads the icon by origin through
 * Picasso and saves the state in binding.color, and a click reports that saved state with the
 * adapter position to onItemClick.
 */
package app.drip.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drip.R
import app.binding.inflateBinding
import app.drip.LayoutResources
import app.picasso.PicassoProvider
import app.ui.item.SwatchBinding
import net.branera.imagedriplib.view.background.selection.ImageBackgroundItemViewState
import net.branera.imagedriplib.view.main.model.Origin

class BackgroundImageStartViewHolder(
    val binding: SwatchBinding,
    val onItemClick: ((Int, ImageBackgroundItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Registered once per holder; the click reads the state stored by the latest bind().
        binding.root.setOnClickListener { onClick(it) }
    }

    private fun onClick(view: View) {
        // Requires bind() to have run, since binding.color is null until then.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        onItemClick?.invoke(adapterPosition, binding.color!!)
    }

    fun bind(viewState: ImageBackgroundItemViewState) {
        val origin = viewState.getOrigin()
        // No image is loaded for origins other than ASSET and REMOTE.
        when (origin) {
            Origin.ASSET -> {
                // For asset icons the path is relative to the app's assets folder and is prefixed
                // with the asset URI scheme.
                PicassoProvider.getPicasso().load("file:///android_asset/"+viewState.backgroundDataModel.background.iconPath)
                    .into(binding.swatchImage)
            }
            Origin.REMOTE -> {
                PicassoProvider.getPicasso().load(viewState.backgroundDataModel.background.iconPath)
                    .into(binding.swatchImage)
            }
            else -> {}
        }
        binding.color = viewState
        // Evaluates the pending binding expressions synchronously so the row is up to date when
        // bind() returns.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: ((Int, ImageBackgroundItemViewState) -> Unit)?): BackgroundImageStartViewHolder {
            // The cast to SwatchBinding fails at runtime if the layout generates another binding
            // type.
            return BackgroundImageStartViewHolder(parent.inflateBinding(LayoutResources.drip_item_background_image_start) as SwatchBinding, onItemClick)
        }
    }
}

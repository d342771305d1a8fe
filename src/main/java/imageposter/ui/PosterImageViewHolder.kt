/*
 * Binds one poster image item to a card view and reports clicks on it. create inflates the card
 * binding, the init block routes root clicks to onItemClicked, and bindViewState loads the preview
 * image and stores the item in the binding that the click handler later reads.
 */
package imageposter.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemPosterCardBinding
import app.picasso.PicassoProvider
import app.poster.ImageItemViewState
import app.poster.res.PosterLayoutRes
import app.view.ViewInflater
import net.branera.imagedriplib.view.main.model.Origin

class PosterImageViewHolder(
    private val binding: ItemPosterCardBinding,
    private val clickListener: ((Int, ImageItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onItemClicked(this, it) }
    }
    companion object Factory {

        fun create(
            parent: ViewGroup,
            clickListener: ((Int, ImageItemViewState) -> Unit)?
        ): PosterImageViewHolder = PosterImageViewHolder(
            ViewInflater.inflate<ItemPosterCardBinding>(
                parent,
                PosterLayoutRes.item_poster_image
            ), clickListener
        )

        private fun onItemClicked(
            holder: PosterImageViewHolder,
            view: View?
        ) {
            // NO_POSITION means the holder is no longer tied to an adapter item, so the click is
            // dropped.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // The item is read back from the binding, so bindViewState must have run before a
            // click or the !! throws.
            holder.clickListener?.invoke(position, holder.binding.posterItem!!)
        }
    }

    fun bindViewState(viewState: ImageItemViewState) {
        when (viewState.origin) {
            Origin.ASSET ->
                PicassoProvider.getPicasso().load("file:///android_asset/" + viewState.dataModel.iconUrl)
                    .into(binding.imageViewPreview)
            Origin.REMOTE -> PicassoProvider.getPicasso().load(viewState.dataModel.iconUrl)
                .into(binding.imageViewPreview)
            else -> {
            }
        }
        binding.posterItem = viewState
        binding.executePendingBindings()
    }
}

/*
 * Row holder for one sticker in a collection: bind wraps the Sticker and an ImagePreviewSize into
 * a StickerCollectionItemViewState on the binding, and a tap on the row hands that state's sticker
 * to the listener's onStickerSelected.
 */
package ui.collection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.StickerCollectionItemBinding
import app.resources5.LayoutRes
import app.sticker.collections.StickerCollectionAdapter
import app.sticker.collections.StickerCollectionItemViewState
import screen.BindingInflater
import net.branera.stickerkeyboardlib.util.binding.ImagePreviewSize
import net.branera.stickerlibdata.data.Sticker

class StickerCollectionViewHolder(
    private val binding: StickerCollectionItemBinding,
    private val listener: StickerCollectionAdapter.CollectionItemListener?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once at creation; later binds swap the view state, so the click reports the sticker
        // shown at the time of the tap.
        binding.root.setOnClickListener(::onClick)
    }

    private fun onClick(view: View) {
        // The !! throws if the row is tapped before bind has set a view state.
        listener?.onStickerSelected(binding.viewState!!.sticker)
    }

    fun bind(sticker: Sticker, imagePreviewSize: ImagePreviewSize) {
        val viewState = StickerCollectionItemViewState(sticker, imagePreviewSize)
        binding.viewState = viewState
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: StickerCollectionAdapter.CollectionItemListener?
        ): StickerCollectionViewHolder {
            val binding = BindingInflater.inflate<StickerCollectionItemBinding>(
                parent,
                LayoutRes.item_sticker_collection,
                false
            )

            return StickerCollectionViewHolder(binding, listener)
        }
    }
}

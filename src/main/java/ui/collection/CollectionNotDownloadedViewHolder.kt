/*
 * Row holder for a collection that is not yet downloaded: create inflates
 * item_collection_not_downloaded, bind stores the CollectionNotDownloadedItem in the binding, and
 * a tap on the root view reports that stored item to the adapter's listener.
 */
package ui.collection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BaseItemActionBinding
import app.resources5.LayoutRes
import app.sticker.collection.CollectionNotDownloadedItem
import app.sticker.collections.StickerCollectionAdapter
import screen.BindingInflater

class CollectionNotDownloadedViewHolder(
    private val binding: BaseItemActionBinding,
    private val listener: StickerCollectionAdapter.CollectionItemListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Registered once per holder, so the handler reads whatever item the latest bind stored.
        binding.mRoot.setOnClickListener(::onClick)
    }

    private fun onClick(view: View) {
        // Assumes bind has already run; with a null listener the tap is ignored.
        listener?.onCollectionNotDownloaded(binding.item!!)
    }

    fun bind(collectionNotDownloadedItem: CollectionNotDownloadedItem) {
        binding.item = collectionNotDownloadedItem
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: StickerCollectionAdapter.CollectionItemListener?
        ): CollectionNotDownloadedViewHolder {
            val binding = BindingInflater.inflate<BaseItemActionBinding>(parent, LayoutRes.item_collection_not_downloaded, false)
            return CollectionNotDownloadedViewHolder(binding, listener)
        }
    }
}

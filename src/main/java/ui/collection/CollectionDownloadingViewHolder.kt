/*
 * Row holder for a downloading collection: create inflates item_collection_downloading for the
 * parent, and bind puts each CollectionDownloadingItem into the binding's item variable.
 */
package ui.collection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BaseDownloadBinding
import app.download3.CollectionDownloadingItem
import app.resources5.LayoutRes
import screen.BindingInflater

class CollectionDownloadingViewHolder(
    private val binding: BaseDownloadBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(collectionDownloadingItem: CollectionDownloadingItem) {
        binding.item = collectionDownloadingItem
        // Applies the new item right away instead of on the next frame, so a reused row never
        // draws the old one.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): CollectionDownloadingViewHolder {
            val binding = BindingInflater.inflate<BaseDownloadBinding>(parent, LayoutRes.item_collection_downloading, false)
            return CollectionDownloadingViewHolder(binding)
        }
    }
}

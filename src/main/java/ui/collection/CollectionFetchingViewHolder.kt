/*
 * Row holder for a collection being fetched: create inflates item_collection_fetching as a
 * BaseProgressInfoBinding, and bind passes each CollectionFetchingItem to it as progress info.
 */
package ui.collection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BaseProgressInfoBinding
import app.download3.CollectionFetchingItem
import app.resources5.LayoutRes
import screen.BindingInflater

class CollectionFetchingViewHolder(
    private val binding: BaseProgressInfoBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(collectionFetchingItem: CollectionFetchingItem) {
        binding.setProgressInfo(collectionFetchingItem)
        // Forces the binding to update now, so a recycled row shows this item before it is
        // measured and drawn.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): CollectionFetchingViewHolder {
            val binding = BindingInflater.inflate<BaseProgressInfoBinding>(parent, LayoutRes.item_collection_fetching, false)
            return CollectionFetchingViewHolder(binding)
        }
    }
}

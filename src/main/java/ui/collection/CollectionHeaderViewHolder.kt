/*
 * Row holder for a collection header: create inflates item_collection_header as a
 * BaseColorItemBinding, and bind sets the CollectionHeader as its color info.
 */
package ui.collection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BaseColorItemBinding
import app.download3.CollectionHeader
import app.resources5.LayoutRes
import screen.BindingInflater

class CollectionHeaderViewHolder(
    private val binding: BaseColorItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(collectionHeader: CollectionHeader) {
        binding.setColorInfo(collectionHeader)
        // Evaluates bindings at once so the reused row does not briefly show the previous header.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): CollectionHeaderViewHolder {
            val binding = BindingInflater.inflate<BaseColorItemBinding>(parent, LayoutRes.item_collection_header, false)
            return CollectionHeaderViewHolder(binding)
        }
    }
}

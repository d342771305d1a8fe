/*
 * RecyclerView adapter that shows ImageItemState entries through PosterImageViewHolder, with
 * imageItem as its only view type. Callers replace the whole list, then pick which rows to
 * refresh: given positions, or the whole data set when the position is -1. The click listener is
 * handed to holders at creation, so it must be set before they are created.
 */
package app.poster

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imageposter.ui.PosterImageViewHolder
import listener.ItemClickListener

class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ItemClickListener<ImageItemViewState>? = null
    private val items = mutableListOf<ImageItemState>()

    companion object {
        const val imageItem = 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed ImageItemState, so a new subclass has to be
        // mapped here and in the two methods below.
        return when (items[position]) {
            is ImageItemViewState -> imageItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PosterImageViewHolder -> holder.bindViewState(items[position] as ImageItemViewState)
            else -> throw IllegalStateException("View holder type not found $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            imageItem -> PosterImageViewHolder.create(parent, listener)
            else -> throw IllegalStateException("View type not found $viewType")
        }
    }

    fun setItemClickedListener(itemClickedListener: ItemClickListener<ImageItemViewState>) {
        this.listener = itemClickedListener
    }

    /**
     * Refreshes up to two rows, and -1 skips either one; position 4 with secondPosition -1
     * refreshes only row 4.
     */
    fun replaceItemsAndNotify(itemViewStateList: List<ImageItemState>, position: Int, secondPosition: Int) {
        this.items.clear()
        this.items.addAll(itemViewStateList)
        if(secondPosition != -1) notifyItemChanged(secondPosition)
        if(position != -1) notifyItemChanged(position)
    }

    fun replaceItems(itemViewStateList: List<ImageItemState>, position: Int) {
        this.items.clear()
        this.items.addAll(itemViewStateList)
        if(position == -1) notifyDataSetChanged() else notifyItemChanged(position)
    }

}

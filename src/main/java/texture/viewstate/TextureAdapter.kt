/*
 * RecyclerView adapter for a list of texture cells, with one cell type for "none" and one for an
 * image. getItemViewType maps each state to 0 or 1, and onCreateViewHolder turns that number into
 * the matching holder. onBindViewHolder casts the state back according to the holder's type, so
 * these three methods must stay in step. The replace methods swap the whole list and then choose
 * how much of the view to refresh.
 */
package texture.viewstate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import texture.view.TextureImageViewHolder
import texture.view.TextureNoneViewHolder

class TextureAdapter(
        private val textureItemViewConfiguration: TextureItemViewConfiguration
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listener is handed to holders only when they are created. Setting it after holders exist
     * does not reach those holders.
     */
    private var itemClickedListener: ((Int, TextureItemViewState) -> Unit)? = null

    private val items = mutableListOf<TextureItemViewState>()

    companion object {}
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (val item = this.items[position]) {
            is NoneTextureItemViewState -> 0
            is ImageTextureItemViewState -> 1
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder !is TextureNoneViewHolder) {
            if (holder !is TextureImageViewHolder) {
                throw IllegalStateException("View holder type not found $holder")
            } else {
                // This cast holds only if the item at this position is an image state. That
                // matches the view type getItemViewType reported for this position.
                val texturePageViewState = this.items[position] as ImageTextureItemViewState
                holder.bind(texturePageViewState)
            }
        } else {
            val texturePageViewState = this.items[position] as NoneTextureItemViewState
            holder.bind(texturePageViewState)
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View type 0 builds a none holder, 1 builds an image holder, and any other value throws.
        if (viewType != 0) {
            if (viewType != 1) {
                throw IllegalStateException("View type not found $viewType")
            }
            val factory = TextureImageViewHolder.Factory
            val create = factory.create(
                parent,
                textureItemViewConfiguration,
                itemClickedListener
            )
            viewHolder = create as RecyclerView.ViewHolder
        } else {
            val factory2 = TextureNoneViewHolder.Factory
            val create2 = factory2.create(
                parent,
                textureItemViewConfiguration,
                itemClickedListener
            )
            viewHolder = create2 as RecyclerView.ViewHolder
        }

        return viewHolder
    }

    fun setItemClickedListener(itemClickedListener: (Int, TextureItemViewState) -> Unit) {
        this.itemClickedListener = itemClickedListener
    }

    fun replaceItems(
        textureItemViewStateList: List<TextureItemViewState>,
        unselectedItemIndex: Int,
        selectedItemIndex: Int
    ) {
        // The whole list is swapped, but only the two given positions are notified, and -1 means
        // no position. Other rows keep showing old data until they are rebound, so this fits
        // changes limited to a selection move. Example: moving the selection from 2 to 5 refreshes
        // rows 5 and 2.
        this.items.clear();
        this.items.addAll(textureItemViewStateList)
        if (selectedItemIndex != -1) {

            notifyItemChanged(selectedItemIndex)
        }

        if (unselectedItemIndex != -1) {

            notifyItemChanged(unselectedItemIndex)
        }
    }

    fun replaceItemsAndScroll(
        textureItemViewStateList: List<TextureItemViewState>,
        selectedItemIndex: Int
    ) {

        items.clear()
        items.addAll(textureItemViewStateList)

        // With no selected index the whole list is redrawn. Otherwise only the selected row is
        // refreshed, even though every item was replaced.
        if (selectedItemIndex == -1) {

            this.notifyDataSetChanged()
        } else {

            notifyItemChanged(selectedItemIndex)
        }
    }

    /** Empties the list, as when the texture panel is closed. */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }
}

/*
 * RecyclerView adapter for outline shape items. It owns its own copy of the list and creates
 * holders that carry the click listener. It offers two refresh paths: one that redraws only the
 * old and new selected rows, and one that rebinds everything.
 */
package outlineshape

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OutlineShapeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<OutlineShapeItemViewState>()
    /**
     * Read only when a holder is created, so set it before the first layout; holders created
     * earlier keep the listener they were given.
     */
    var onItemClickListener: ((OutlineShapeItemViewState) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OutlineShapeViewHolder.create(parent, onItemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OutlineShapeViewHolder
        holder.bindViewState(items[position])
    }

    /**
     * Assumes the new list has the same size and order, differing only at the two indices, and -1
     * skips that side; for example, moving the selection from 2 to 5 rebinds only rows 2 and 5.
     */
    fun updateItemsAndNotify(outlineShapeItemViewStateList: List<OutlineShapeItemViewState>,
                             previousSelectedIndex: Int,
                             currentSelectedIndex: Int) {
        items.clear()
        items.addAll(outlineShapeItemViewStateList)
        if (previousSelectedIndex != -1) notifyItemChanged(previousSelectedIndex)
        if (currentSelectedIndex != -1) notifyItemChanged(currentSelectedIndex)
    }

    fun replaceItems(outlineShapeItemViewStateList: List<OutlineShapeItemViewState>) {
        items.clear()
        items.addAll(outlineShapeItemViewStateList)
        notifyDataSetChanged()
    }
}

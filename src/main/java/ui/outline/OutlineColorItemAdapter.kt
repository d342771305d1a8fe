/*
 * Holds outline color states for a RecyclerView, giving each row itemSelectedListener; callers
 * either replace the list outright or replace it and refresh only the rows whose selection
 * changed.
 */
package ui.outline

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OutlineColorItemAdapter : RecyclerView.Adapter<OutlineColorItemViewHolder>() {
    private val items: ArrayList<OutlineColorItemViewState> = ArrayList()

    var itemSelectedListener: ((OutlineColorItemViewState) -> Unit)? = null

    override fun onBindViewHolder(holder: OutlineColorItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutlineColorItemViewHolder {
        // The listener is read when the holder is created, so assign itemSelectedListener before
        // rows are first built.
        return OutlineColorItemViewHolder.create(parent, itemSelectedListener)
    }

    /**
     * Rebinds only the two given rows; moving selection from 2 to 5 redraws rows 2 and 5, so all
     * other items must match the old list.
     */
    fun setItemsWithSelection(
        outlineColorItemViewStateList: List<OutlineColorItemViewState>,
        previousIndex: Int,
        currentIndex: Int
    ) {
        items.clear()
        items.addAll(outlineColorItemViewStateList)
        // -1 means there is no item to refresh
        if (previousIndex != -1) {
            notifyItemChanged(previousIndex)
        }

        if (currentIndex != -1) {
            notifyItemChanged(currentIndex)
        }
    }

    fun setItems(outlineColorItemViewStateList: List<OutlineColorItemViewState>) {
        items.clear()
        items.addAll(outlineColorItemViewStateList)
        notifyDataSetChanged()
    }
}

/*
 * A RecyclerView adapter that shows two kinds of sketch rows, color items and page items. Each
 * kind is mapped to its own view holder through a numeric view type. Both holders receive the
 * click listener that was set when they were created.
 */
package app.sketch3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sketch2.FxViewHolder
import app.sketchmodel.ColorItemModel
import app.sketchmodel.PageItemModel
import app.sketchmodel.SketchItemViewState

class SketchItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<SketchItemViewState>()
    private var clickListener: ((SketchItemViewState) -> Unit)? = null

    override fun getItemCount() = items.size

    /**
     * Color items are type 0 and page items are type 1. The when compiles without an else only if
     * these are the only two subtypes, and onCreateViewHolder relies on the same two numbers.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ColorItemModel -> 0
        is PageItemModel -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SketchColorViewHolder -> holder.bind(items[position] as ColorItemModel)
            is FxViewHolder -> holder.bind(items[position] as PageItemModel)
            else -> throw IllegalStateException("View holder type not found $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // The listener is read when the holder is created. Holders built before setListener is
        // called keep the old listener, or none.
        0 -> SketchColorViewHolder.create(parent, clickListener)
        1 -> FxViewHolder.create(parent, clickListener)
        else -> throw IllegalStateException("View type not found $viewType")
    }


    fun setListener(listener: ((SketchItemViewState) -> Unit)?) {
        this.clickListener = listener
    }

    /**
     * Replaces the whole list but notifies only the two given rows, for example the previous and
     * the new selection. Any other difference between the old and new list is not reported to the
     * RecyclerView.
     */
    fun replaceItemsAndNotify(
        sketchItemViewStateList: List<SketchItemViewState>,
        position: Int,
        position1: Int,
    ) {
        items.clear()
        items.addAll(sketchItemViewStateList)
        // A value of -1 skips the notification for that position.
        if (position != -1) {
            notifyItemChanged(position)
        }
        if (position1 != -1) {
            notifyItemChanged(position1)
        }
    }

    /**
     * Unlike replaceItemsAndNotify, this rebinds every row.
     */
    fun setItems(sketchItemViewStateList: List<SketchItemViewState>) {
        items.clear()
        items.addAll(sketchItemViewStateList)
        notifyDataSetChanged()
    }

    companion object
}

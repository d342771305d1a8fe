/*
 * Shows the effect list in a RecyclerView with two kinds of row, a "none" row and an image row,
 * each backed by its own view holder. The caller pushes whole lists through replaceItems or
 * replaceItemsWithScroll and names the rows that changed. The adapter copies the list and notifies
 * only those positions, or every row when told -1. The click listener and configuration are handed
 * to holders when they are created, so holders made earlier keep the values they were given.
 */
package app.selection.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fx.ui.FxImageViewHolder
import app.fx.ui.FxNoneViewHolder
import net.branera.imagefxlib.selection.FXItemViewConfiguration

class FxItemAdapter(
    private var fxItemViewConfiguration: FXItemViewConfiguration
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<FxItemViewState>()
    private var itemClickedListener: ((Int, FxItemViewState) -> Unit)? = null

    companion object

    fun setItemClickedListener(itemClickedListener: (Int, FxItemViewState) -> Unit) {
        this.itemClickedListener = itemClickedListener
    }

    fun replaceItems(fxItemViewStateList: List<FxItemViewState>, index: Int) {
        items.clear()
        items.addAll(fxItemViewStateList)
        // -1 means the whole list changed. Any other index rebinds only that row, so the list size
        // and all other rows must be the same as before.
        if (index == -1) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(index)
        }
    }

    fun replaceItemsWithScroll(
        fxItemViewStateList: List<FxItemViewState>,
        indexOld: Int,
        indexNew: Int
    ) {
        items.clear()
        items.addAll(fxItemViewStateList)
        // Both the newly selected row and the previously selected row are rebound so each shows
        // its new selection state.
        if (indexNew != -1) {
            notifyItemChanged(indexNew)
        }
        if (indexOld != -1) {
            notifyItemChanged(indexOld)
        }
    }

    fun setFxItemViewConfiguration(FXItemViewConfiguration: FXItemViewConfiguration) {
        this.fxItemViewConfiguration = FXItemViewConfiguration
        notifyDataSetChanged()
    }

    /**
     * Binds every row again from the kept list, e.g. after the view was hidden and shown.
     */
    fun reset() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The values 0 and 1 must match the branches in onCreateViewHolder, and the when is
        // exhaustive over the sealed class.
        return when (item) {
            is NoneFxItemViewState -> 0
            is ImageFxItemViewState -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the holder type was chosen from the view type of the same
        // position.
        when (holder) {
            is FxNoneViewHolder -> holder.bind(items[position] as NoneFxItemViewState)
            is FxImageViewHolder -> holder.bind(items[position] as ImageFxItemViewState)
            else -> throw IllegalStateException("View holder type not found $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> FxNoneViewHolder.create(
                parent,
                fxItemViewConfiguration,
                itemClickedListener
            )

            1 -> FxImageViewHolder.create(
                parent,
                fxItemViewConfiguration,
                itemClickedListener
            )

            else -> throw IllegalStateException("View type not found $viewType")
        }
    }
}

/*
 * Feeds SpiralItemViewState entries into a RecyclerView, using ShapeNoneViewHolder or
 * ShapeSpiralViewHolder for each entry. A numeric view type ties the steps together:
 * getItemViewType maps each state class to 0 or 1, onCreateViewHolder builds the holder for that
 * number, and onBindViewHolder casts the entry back by holder class. A new list replaces the held
 * entries wholesale, and the caller passes the positions to redraw.
 */
package app.spiral

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listener.ItemClickListener
import net.branera.segmentationuilib.views.spiral.selection.SpiralItemViewConfiguration
import ui.spiral.ShapeNoneViewHolder
import ui.spiral.ShapeSpiralViewHolder

class SpiralItemAdapter(
    spiralItemViewConfiguration: SpiralItemViewConfiguration
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

    }
    private val items: MutableList<SpiralItemViewState> = arrayListOf()

    var itemClickListener: ItemClickListener<SpiralItemViewState>? = null

    /**
     * Holders receive the configuration when they are created, so a change redraws every row.
     */
    var configuration: SpiralItemViewConfiguration = spiralItemViewConfiguration
        set(value) {
            field = value
            notifyDataSetChanged();
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is NoneSpiralItemViewState -> 0
            is ShapeSpiralItemViewState -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShapeNoneViewHolder -> holder.bind(items[position] as NoneSpiralItemViewState)
            is ShapeSpiralViewHolder -> holder.bind(items[position] as ShapeSpiralItemViewState)
            else -> error("View holder type not found $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ShapeNoneViewHolder.create(parent, configuration, itemClickListener)
            1 -> ShapeSpiralViewHolder.create(parent, configuration, itemClickListener)
            else -> error("View type not found $viewType")
        }
    }

    /**
     * Position -1 asks for a full refresh; any other value rebinds only that row, even though the
     * whole list was replaced.
     */
    fun setItems(viewStateList: List<SpiralItemViewState>, position: Int) {
        items.clear()
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list are not seen, though the state objects themselves are shared.
        items.addAll(viewStateList)
        if (position == -1) {
            notifyDataSetChanged()

        } else {
            notifyItemChanged(position)
        }
    }

    /**
     * Empties the list.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Suited to a selection move: going from row 2 to row 5 rebinds rows 2 and 5 only, and either
     * position may be -1 to skip it.
     */
    fun setItemsAndNotify(
        viewStateList: List<SpiralItemViewState>,
        updatePosition: Int,
        previousPosition: Int
    ) {
        items.clear()
        items.addAll(viewStateList)
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
        if (updatePosition != -1) {
            notifyItemChanged(updatePosition)
        }
    }
}

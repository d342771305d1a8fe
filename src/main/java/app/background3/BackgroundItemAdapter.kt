/*
 * Drives a RecyclerView of background choices by mapping each BackgroundItemViewState subtype to
 * one of four view types and building and binding the matching holder. Each holder gets the
 * current configuration and click listener when it is created. Callers replace the whole list
 * through updateItems or updateItemsWithIndices, and these redraw only the rows named by index
 * unless they are told to redraw everything. Set the listener before the first layout, because it
 * is handed to holders only in onCreateViewHolder.
 */
package app.background3

import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.common.ItemClickListener
import app.ui.background.CustomBackgroundViewHolder
import app.ui.background.ImageBackgroundViewHolder
import app.ui.background.NoneBackgroundViewHolder
import app.ui.background.RemoveBackgroundViewHolder
import net.branera.segmentationuilib.views.background.selection.BackgroundItemViewConfiguration

class BackgroundItemAdapter internal constructor(
    private var backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : Adapter<ViewHolder>() {

    /**
     * Stays null until setItemClickedListener is called, and holders created before that call keep
     * the null they received.
     */
    private var itemClickedListener: ItemClickListener? = null
    /**
     * Holds the caller's state objects by reference, so clearSelection changes the same instances
     * the caller passed in.
     */
    private val items: MutableList<BackgroundItemViewState> = mutableListOf()

    /**
     * Replaces the entire list, but NO_POSITION (-1) is the only value that redraws everything.
     * With index 3, only row 3 is rebound, and other rows keep showing their old state even if
     * their entries changed.
     */
    fun updateItems(backgroundItemViewStateList: List<BackgroundItemViewState>, backgroundIndex: Int) {
        items.clear()
        items.addAll(backgroundItemViewStateList)
        backgroundIndex.let {
            if(it == NO_POSITION) {
                notifyDataSetChanged()
            } else {
                notifyItemChanged(it)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch because the sealed base class makes these four cases exhaustive.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is NoneBackgroundItemViewState -> VIEW_TYPE_NONE
            is ImageBackgroundItemViewState -> VIEW_TYPE_IMAGE
            is CustomBackgroundItemViewState -> VIEW_TYPE_PERSONAL
            is RemoveBackgroundItemViewState -> VIEW_TYPE_REMOVE
        } // exhaustive for sealed class
    }

    /**
     * The holder class was chosen in onCreateViewHolder from getItemViewType at the same position,
     * so each cast matches that row's state type. A holder of any other class throws.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is NoneBackgroundViewHolder -> holder.bindState(items[position] as NoneBackgroundItemViewState)
            is ImageBackgroundViewHolder -> holder.bindState(items[position] as ImageBackgroundItemViewState)
            is RemoveBackgroundViewHolder -> holder.bindState(items[position] as RemoveBackgroundItemViewState)
            is CustomBackgroundViewHolder -> holder.bindState(items[position] as CustomBackgroundItemViewState)
            else -> throw IllegalStateException("View holder type not found $holder")
        }
    }

    /**
     * Each branch receives the configuration and listener as they are at creation time, and
     * holders keep those values when rebound later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, @BackgroundItemViewType viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NONE -> NoneBackgroundViewHolder.create(
                parent,
                backgroundItemViewConfiguration,
                itemClickedListener
            )
            VIEW_TYPE_IMAGE -> ImageBackgroundViewHolder.create(
                parent,
                backgroundItemViewConfiguration,
                itemClickedListener
            )
            VIEW_TYPE_REMOVE -> RemoveBackgroundViewHolder.create(
                parent,
                backgroundItemViewConfiguration,
                itemClickedListener
            )
            VIEW_TYPE_PERSONAL -> CustomBackgroundViewHolder.create(
                parent,
                backgroundItemViewConfiguration,
                itemClickedListener
            )
            else -> throw IllegalStateException("View type not found $viewType")
        }
    }

    /**
     * Stores the configuration for holders created from now on and requests a full rebind of every
     * row.
     */
    fun setBackgroundItemViewConfiguration(backgroundItemViewConfiguration: BackgroundItemViewConfiguration) {
        this.backgroundItemViewConfiguration = backgroundItemViewConfiguration
        notifyDataSetChanged()
    }

    fun setItemClickedListener(itemClickedListener: ItemClickListener) {
        this.itemClickedListener = itemClickedListener
    }

    /**
     * Replaces the list and then rebinds at most two rows, skipping any index equal to
     * NO_POSITION. If the selection moves from row 1 to row 4, passing 4 and 1 redraws just those
     * two rows.
     */
    fun updateItemsWithIndices(backgroundItemViewStateList: List<BackgroundItemViewState>,
                               backgroundIndexToChange: Int,
                               selectedBackgroundIndex: Int) {
        items.clear()
        items.addAll(backgroundItemViewStateList)

        selectedBackgroundIndex.let {
            if (it != NO_POSITION) {
                notifyItemChanged(it)
            }
        }
        backgroundIndexToChange.let {
            if (it != NO_POSITION) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Unselects every item and refreshes the list.
     */
    fun clearSelection() {
        // This changes isSelected on the shared state objects, and the full refresh then redraws
        // every selected marker.
        items.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    companion object {

        /**
         * A source-only IntDef that lets lint restrict view-type ints to the four constants below,
         * with no runtime check.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(VIEW_TYPE_NONE, VIEW_TYPE_IMAGE, VIEW_TYPE_REMOVE, VIEW_TYPE_PERSONAL)
        @Target(
            AnnotationTarget.FIELD,
            AnnotationTarget.FUNCTION,
            AnnotationTarget.VALUE_PARAMETER
        )
        internal annotation class BackgroundItemViewType

        /**
         * These values link getItemViewType to onCreateViewHolder, so each must stay distinct.
         */
        private const val VIEW_TYPE_NONE = 0
        private const val VIEW_TYPE_IMAGE = 1
        private const val VIEW_TYPE_REMOVE = 2
        private const val VIEW_TYPE_PERSONAL= 3
    }

}

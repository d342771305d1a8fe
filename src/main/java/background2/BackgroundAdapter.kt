/*
 * Shows background choices in a RecyclerView with one of four view holders per row.
 * getItemViewType maps each state to a view type: a none state, or an image state by its START,
 * CENTER or END item type. onCreateViewHolder builds the matching holder, and onBindViewHolder
 * casts the row's state for it. Callers replace the whole list through setItems or
 * setItemsWithScroll, which choose the rows to redraw.
 */
package background2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listeners.ItemClickListener
import net.branera.imagedriplib.view.background.japper.BackgroundItemType
import net.branera.imagedriplib.view.background.selection.BackgroundItemViewConfiguration
import net.branera.imagedriplib.view.background.selection.ImageBackgroundItemViewState
import app.drip.adapter.BackgroundImageCenterViewHolder
import app.drip.adapter.BackgroundImageEndViewHolder
import app.drip.adapter.BackgroundImageStartViewHolder
import app.drip.adapter.BackgroundNoneViewHolder

class BackgroundAdapter(backgroundItemViewConfiguration: BackgroundItemViewConfiguration) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_NONE = 0
        private const val VIEW_TYPE_START = 1
        private const val VIEW_TYPE_CENTER = 2
        private const val VIEW_TYPE_END = 3
    }

    private var clickListener: ItemClickListener? = null
    private var configuration = backgroundItemViewConfiguration
    /**
     * Owned copy: the setters copy entries in, so later adds or removals on the caller's list do
     * not reach the adapter.
     */
    private val items = ArrayList<BackgroundItemViewState>()

    fun setItems(
        backgroundItemViewStateList: List<BackgroundItemViewState>,
        position: Int
    ) {
        items.clear()
        items.addAll(backgroundItemViewStateList)
        // -1 asks for a full refresh; any other value redraws only that row even though every
        // entry was replaced.
        if (position == -1) notifyDataSetChanged() else notifyItemChanged(position)
    }

    fun setItemsWithScroll(
        backgroundItemViewStateList: List<BackgroundItemViewState>,
        position: Int,
        scrollPosition: Int
    ) {
        items.clear()
        items.addAll(backgroundItemViewStateList)
        // Only the given rows are redrawn; when both are -1, no change is signalled at all.
        if (scrollPosition != -1) notifyItemChanged(scrollPosition)
        if (position != -1) notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is NoneBackgroundItemViewState -> VIEW_TYPE_NONE
        is ImageBackgroundItemViewState -> when (item.backgroundDataModel.background.itemType) {
            BackgroundItemType.START -> VIEW_TYPE_START
            BackgroundItemType.CENTER -> VIEW_TYPE_CENTER
            BackgroundItemType.END -> VIEW_TYPE_END
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Holders are built from the row's view type, so none holders get a none state and the three
     * image holders get an image state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is BackgroundNoneViewHolder -> {
            holder.bind(items[position] as NoneBackgroundItemViewState)
        }
        is BackgroundImageStartViewHolder -> {
            holder.bind(items[position] as ImageBackgroundItemViewState)
        }
        is BackgroundImageEndViewHolder -> {
            holder.bind(items[position] as ImageBackgroundItemViewState)
        }
        is BackgroundImageCenterViewHolder -> {
            holder.bind(items[position] as ImageBackgroundItemViewState)
        }
        else -> throw IllegalStateException("View holder type not found $holder")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Only the none holder receives the configuration, and this adapter passes the listener to
        // holders only here, at creation.
        VIEW_TYPE_NONE -> BackgroundNoneViewHolder.create(
            parent,
            configuration,
            clickListener
        )
        VIEW_TYPE_START -> BackgroundImageStartViewHolder.create(
            parent,
            clickListener
        )
        VIEW_TYPE_CENTER -> BackgroundImageCenterViewHolder.create(
            parent,
            clickListener
        )
        VIEW_TYPE_END -> BackgroundImageEndViewHolder.create(
            parent,
            clickListener
        )
        else -> throw IllegalStateException("View type not found $viewType")
    }

    fun setConfiguration(backgroundItemViewConfiguration: BackgroundItemViewConfiguration) {
        configuration = backgroundItemViewConfiguration
        // Requests a full rebind; the new configuration reaches only none holders created after
        // this call.
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickedListener: ItemClickListener) {
        clickListener = itemClickedListener
    }

}

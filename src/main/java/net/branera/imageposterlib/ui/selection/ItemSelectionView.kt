package net.branera.imageposterlib.ui.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding2.FragmentPosterListBinding
import app.editor2.ViewState
import app.itemstate.ItemListState
import app.poster.ImageAdapter
import app.poster.ImageItemState
import app.poster.res.PosterLayoutRes

/**
 * The poster list under the poster. A tap on a row is passed to the listener set with
 * [setOnItemViewStateChanged]; the view model answers with [update] calls.
 */
class ItemSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: FragmentPosterListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), PosterLayoutRes.poster_layout_item_selection, this, true
    )

    private val adapter = ImageAdapter()

    private var onItemViewStateChanged: ((Int, ImageItemState) -> Unit)? = null

    init {
        binding.recyclerView.adapter = adapter
        // Rows would cross-fade on every progress update otherwise.
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        adapter.setItemClickedListener { position, itemViewState ->
            onItemViewStateChanged?.invoke(position, itemViewState)
        }
    }

    fun setOnItemViewStateChanged(listener: (Int, ImageItemState) -> Unit) {
        this.onItemViewStateChanged = listener
    }

    /**
     * A new list or a changed row; changedPosition -1 redraws the whole list.
     */
    fun update(viewModel: ViewState) {
        adapter.replaceItems(viewModel.itemViewStateList, viewModel.changedPosition)
    }

    /**
     * A selection change: the previous and the new selected rows are redrawn and the new one is
     * scrolled to the middle.
     */
    fun update(itemState: ItemListState) {
        binding.setViewModel(itemState)
        adapter.replaceItemsAndNotify(itemState.viewState.itemViewStateList, itemState.position, itemState.total)
        if (itemState.position >= 0) {
            binding.recyclerView.smoothScrollToPosition(itemState.position)
        }
    }
}

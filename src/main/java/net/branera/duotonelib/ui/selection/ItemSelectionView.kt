/*
 * Shows a list of card items in a recycler inside this layout and relays the adapter's click
 * callbacks to every registered listener. State objects passed in from outside drive the adapter:
 * item-list states replace items, and selection states rebind the layout's view model, update the
 * adapter's selection and, once the state reports ready, scroll to the selected row.
 */
package net.branera.duotonelib.ui.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.filter.card.CardItemModel
import app.filter.items.ItemListViewState
import app.ui.binding4.RecyclerBinding
import crop.state2.CropViewState
import net.branera.duotonelib.R

class ItemSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: RecyclerBinding

    /**
     * Each registered listener is called in the order it was added.
     */
    private val itemClickedListeners: ArrayList<(Int, CardItemModel) -> Unit>
    private var height: Float = 0f

    private val adapter: ItemAdapter

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_item_selection, this, true)

        itemClickedListeners = ArrayList()

        adapter = ItemAdapter()

        binding.maskRecycler.adapter = adapter
        adapter.setOnItemClickListener { index, item -> notifyItemClicked(index, item) }
        (binding.maskRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    fun addItemClickedListener(itemClickedListener: (Int, CardItemModel) -> Unit) {
        // Lambdas compare by identity, so adding the same instance twice registers it once, but
        // two separately created lambdas with the same body are both kept.
        if (itemClickedListener !in itemClickedListeners) {
            itemClickedListeners.add(itemClickedListener)
        }
    }

    private fun notifyItemClicked(index: Int, item: CardItemModel) {
        itemClickedListeners.forEach { it(index, item) }
    }

    fun onSelectedItemChanged(selectedItemChangedEvent: CropViewState) {
        binding.viewModel = selectedItemChangedEvent
        // The adapter receives both the new and the previous index.
        adapter.updateSelection(selectedItemChangedEvent.viewState.itemViewStateList, selectedItemChangedEvent
                .selectedIndex, selectedItemChangedEvent.previousIndex)
        // The scroll happens only on ready states, so earlier selection updates change the rows
        // without moving the list.
        if (selectedItemChangedEvent.isReady) {
            binding.maskRecycler.scrollToPosition(selectedItemChangedEvent.selectedIndex)
        }
    }

    fun onMaskViewStateChanged(maskViewState: ItemListViewState) {
        adapter.updateItems(maskViewState.itemViewStateList, maskViewState.changedPosition)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h.toFloat()
    }
}

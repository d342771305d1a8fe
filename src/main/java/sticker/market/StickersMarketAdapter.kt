/*
 * A RecyclerView adapter that shows sticker market item states, one data-bound row per item, each
 * row with a primary and a secondary button. updateItems swaps in the whole list from an event and
 * then redraws either every row or just one. Each holder takes the two click callbacks when it is
 * created, so the callbacks must be assigned before rows are first created. A holder made earlier
 * keeps the callbacks it got, including null. A click passes the holder whatever item is currently
 * bound to it.
 */
package sticker.market

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.market.MarketLayouts
import bindings2.StickersMarketItemBinding
import app.view.inflate

internal class StickersMarketAdapter : RecyclerView.Adapter<StickersMarketAdapter.StickersMarketViewHolder>() {

    private val items = arrayListOf<StickersMarketItemViewState>()
    var primaryClickListener: ((StickersMarketItemViewState) -> Unit)? = null
    var secondaryClickListener: ((StickersMarketItemViewState) -> Unit)? = null

    /**
     * The list is always replaced in full. A changedPosition of -1 redraws every row, and any
     * other value redraws only that row: for example 3 rebinds row 3 from element 3 of the new
     * list. Any other rows that differ in the new list are left stale until they are next bound.
     */
    fun updateItems(stickerMarketItemChangedEvent: StickerMarketItemChangedEvent) {
        items.clear()
        items.addAll(stickerMarketItemChangedEvent.itemViewStateList)
        when (stickerMarketItemChangedEvent.changedPosition) {
            -1 -> notifyDataSetChanged()
            else -> notifyItemChanged(stickerMarketItemChangedEvent.changedPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickersMarketViewHolder {
        // The listener fields are read here and copied into the holder, so later reassignments do
        // not reach holders that already exist.
        return StickersMarketViewHolder.create(
            parent,
            primaryClickListener,
            secondaryClickListener
        )
    }

    override fun onBindViewHolder(holder: StickersMarketViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class StickersMarketViewHolder(
        private val binding: StickersMarketItemBinding,
        private val onPrimaryClick: ((StickersMarketItemViewState) -> Unit)?,
        private val onSecondaryClick: ((StickersMarketItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.primaryButton.setOnClickListener(::handlePrimaryClick)
            binding.secondaryButton.setOnClickListener(::handleSecondaryClick)
        }

        private fun handlePrimaryClick(view: View) {
            // binding.item is set in bind, so a click reports the state bound most recently; the
            // !! throws if a click arrives before the first bind.
            onPrimaryClick?.invoke(binding.item!!)
        }

        private fun handleSecondaryClick(view: View) {
            onSecondaryClick?.invoke(binding.item!!)
        }

        fun bind(stickersMarketItemViewState: StickersMarketItemViewState) {
            binding.item = stickersMarketItemViewState
            // This applies the new item at once instead of on the next frame, so a recycled row
            // does not briefly show the previous item's state.
            binding.executePendingBindings()
        }

        companion object ViewHolderFactory {
            fun create(parent: ViewGroup,
                       primaryListener: ((StickersMarketItemViewState) -> Unit)?,
                       secondaryListener: ((StickersMarketItemViewState) -> Unit)?
            ): StickersMarketViewHolder {
                // The cast fails at runtime if the inflated layout's binding is not
                // StickersMarketItemBinding.
                val binding = parent.inflate(MarketLayouts.item_sticker) as StickersMarketItemBinding
                return StickersMarketViewHolder(binding, primaryListener, secondaryListener)
            }
        }
    }
}

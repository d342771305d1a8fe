/*
 * Shows font market item states as RecyclerView rows and reports taps on a row's body or footer to
 * two optional callbacks. The adapter keeps its own list, which submitItems fully replaces before
 * redrawing. Each holder captures the callbacks as they are when the holder is created, so the
 * callbacks must be set before the first rows are created. A click reads the state stored by the
 * last bind, so it acts on whatever item the row shows at that moment.
 */
package fonts

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.market.MarketLayouts
import app.view.inflate
import bindings2.CardBindingBase

class FontsMarketAdapter : RecyclerView.Adapter<FontsMarketAdapter.FontsItemViewHolder>() {

    /**
     * Holds its own references to the submitted states, so a later change to the caller's list
     * does not affect it. The state objects themselves are shared with the caller.
     */
    private val items = ArrayList<FontsMarketItemViewState>()

    var onItemClickListener: ((FontsMarketItemViewState) -> Unit)? = null
    var onButtonClickListener: ((FontsMarketItemViewState) -> Unit)? = null

    fun submitItems(itemViewStateList: List<FontsMarketItemViewState>) {
        items.clear()
        items.addAll(itemViewStateList)
        // No per-item diff is computed, so every visible row is rebound, even when only one item's
        // download state changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FontsItemViewHolder, position: Int) {
        val itemViewState = items[position]
        holder.bind(itemViewState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontsItemViewHolder {
        return FontsItemViewHolder.create(parent, onItemClickListener, onButtonClickListener)
    }

    class FontsItemViewHolder(
        private val binding: CardBindingBase,
        private val onItemClick: ((FontsMarketItemViewState) -> Unit)?,
        private val onButtonClick: ((FontsMarketItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        init {
            // Body taps go to the item callback and footer taps to the button callback. Both read
            // binding.viewModel with `!!`, so bind must have run before a click.
            binding.contentContainer.setOnClickListener { notifyItemClick(it) }
            binding.footerLayout.setOnClickListener { notifyButtonClick(it) }
        }

        fun bind(fontsMarketItemViewState: FontsMarketItemViewState) {
            // The state stored here is what the click handlers later pass to the callbacks.
            binding.setViewModel(fontsMarketItemViewState)
            binding.executePendingBindings()
        }

        private fun notifyItemClick(view: View) {
            onItemClick?.invoke(binding.viewModel!!)
        }

        private fun notifyButtonClick(view: View) {
            onButtonClick?.invoke(binding.viewModel!!)
        }

        companion object {

            fun create(
                parent: ViewGroup,
                onItemClick: ((FontsMarketItemViewState) -> Unit)?,
                onButtonClick: ((FontsMarketItemViewState) -> Unit)?
            ): FontsItemViewHolder {
                val binding: CardBindingBase =
                    parent.inflate(MarketLayouts.item_fonts)
                return FontsItemViewHolder(
                    binding,
                    onItemClick,
                    onButtonClick
                )
            }
        }
    }
}

package net.branera.duotonelib.ui.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.filter.card.CardItemModel
import app.picasso.PicassoProvider
import app.ui.binding4.CardItemBinding
import net.branera.duotonelib.R
import net.branera.imagedriplib.view.main.model.Origin

/**
 * The duotone item cards. Asset icons load from the app's assets, remote ones from their URL.
 * Selection and load changes rebind only the rows they touch.
 */
class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    private val items = ArrayList<CardItemModel>()
    private var onItemClickListener: ((Int, CardItemModel) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, CardItemModel) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Replaces the list. A valid changedPosition with the same list size rebinds only that row;
     * anything else rebinds all rows.
     */
    fun updateItems(newItems: List<CardItemModel>, changedPosition: Int) {
        val sameSize = newItems.size == items.size
        items.clear()
        items.addAll(newItems)
        if (sameSize && changedPosition in items.indices) {
            notifyItemChanged(changedPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Rebinds the previously and the newly selected rows; an index of -1 is skipped.
     */
    fun updateSelection(newItems: List<CardItemModel>, selectedIndex: Int, previousIndex: Int) {
        if (newItems.size != items.size) {
            updateItems(newItems, -1)
            return
        }
        items.clear()
        items.addAll(newItems)
        if (previousIndex in items.indices) notifyItemChanged(previousIndex)
        if (selectedIndex in items.indices) notifyItemChanged(selectedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<CardItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_duo_tone,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Position and item are read at click time; a holder being removed reports no click.
            binding.root.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(position, items[position])
                }
            }
        }

        fun bind(item: CardItemModel) {
            val iconUrl = item.itemModel.iconUrl
            when (item.origin) {
                Origin.ASSET -> PicassoProvider.getPicasso()
                    .load("file:///android_asset/$iconUrl")
                    .into(binding.imagePreview)
                Origin.REMOTE -> PicassoProvider.getPicasso().load(iconUrl).into(binding.imagePreview)
                else -> Unit
            }
            binding.setVariable(ids.BR.item, item)
            binding.executePendingBindings()
        }
    }
}

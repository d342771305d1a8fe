/*
 * Shows a list of FeatureItemViewState entries, each in a data-bound item layout. setItems
 * replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound.
 * onBindViewHolder passes the entry at that position to its holder, which sets it on the binding
 * and runs executePendingBindings so the views show the new values before the row is drawn.
 */
package app.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseViewBinding
import app.resources6.Layouts

class FeatureItemAdapter : RecyclerView.Adapter<FeatureItemAdapter.FeatureItemViewHolder>() {

    /**
     * Holds its own list: setItems copies the entries in, so later changes to the caller's list
     * show only after the next setItems.
     */
    private val items: ArrayList<FeatureItemViewState> = ArrayList()

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: FeatureItemViewHolder, position: Int) = bindItem(holder, position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FeatureItemViewHolder.create(parent)

    fun bindItem(holder: FeatureItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    class FeatureItemViewHolder(val binding: BaseViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewState: FeatureItemViewState) {
            binding.setInfo(itemViewState)
            binding.executePendingBindings()
        }

        companion object Factory {
            fun create(parent: ViewGroup): FeatureItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the item view to the parent
                // itself.
                val binding = DataBindingUtil.inflate<BaseViewBinding>(layoutInflater, Layouts.item_new_feature, parent, false)
                return FeatureItemViewHolder(binding)
            }
        }
    }

    fun setItems(featureItemViewStateList: List<FeatureItemViewState>) {
        items.clear()
        items.addAll(featureItemViewStateList)
        notifyDataSetChanged()
    }
}

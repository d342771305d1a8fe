/*
 * Feeds a horizontally scrolling list of edit actions. setItems replaces the list,
 * onCreateViewHolder inflates a data-bound row, and bindItem maps any of the fixed positions back
 * onto a real item. Each holder keeps the click listener it got when it was created, and reports
 * its bound view state when its row is tapped.
 */
package editing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.promo.LayoutRes
import ui.binding.ItemContinueEditingBinding

class ActionItemAdapter : RecyclerView.Adapter<ActionItemAdapter.ActionItemViewHolder>() {
    private var clickListener: ((ActionItemViewState) -> Unit)? = null
    private val items = ArrayList<ActionItemViewState>()

    fun setClickListener(listener: ((ActionItemViewState) -> Unit)?) {
        this.clickListener = listener
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach it, then redraws every row.
     */
    fun setItems(itemViewStateList: List<ActionItemViewState>) {
        this.items.clear()
        this.items.addAll(itemViewStateList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ActionItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    // Fixed large count so the carousel looks endless; positions wrap around the items.
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else 1000
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionItemViewHolder =
        ActionItemViewHolder.create(parent, clickListener)

    /**
     * Wraps the position into the item range: with 3 items, position 7 shows index 7 % 3 = 1. It
     * never divides by zero, because getItemCount returns 0 for an empty list, so no row is bound
     * then.
     */
    private fun bindItem(holder: ActionItemViewHolder, position: Int) {
        val actualPosition = position % items.size
        holder.bind(items[actualPosition])
    }

    class ActionItemViewHolder(
        val binding: ItemContinueEditingBinding,
        private var clickListener: ((ActionItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * The listener is captured here, so setClickListener must run before the first rows
             * are created, or those rows keep the old listener.
             */
            fun create(parent: ViewGroup, clickListener: ((ActionItemViewState) -> Unit)?): ActionItemViewHolder {
                return ActionItemViewHolder(
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        LayoutRes.include_item_continue_editing,
                        parent,
                        false),
                    clickListener
                )
            }
        }

        init {
            binding.root.setOnClickListener { onItemViewClick(it) }
        }

        private fun onItemViewClick(view: View) {
            clickListener?.invoke(binding.actionItemViewState!!)
        }

        fun bind(actionItemViewState: ActionItemViewState) {
            binding.actionItemViewState = actionItemViewState
            binding.executePendingBindings()
        }
    }
}

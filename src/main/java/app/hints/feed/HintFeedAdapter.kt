/*
 * Displays hint items in a RecyclerView list with a single row type. setItems replaces the list
 * and redraws all rows. Each holder inflates item_hints into a TextPairBinding and binds its
 * HintFeedItemViewState as the model. Taps report the item and its current adapter position to the
 * listener the holder captured when it was created.
 */
package app.hints.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.homepage.state.LayoutRes
import app.ui.binding.TextPairBinding
import app.view.ViewInflater

internal class HintFeedAdapter : RecyclerView.Adapter<HintFeedAdapter.HintViewHolder>() {

    /**
     * Other code in the module can read or change this list directly, but only setItems also
     * notifies the view.
     */
    internal val items = mutableListOf<HintFeedItemViewState>()

    private var onItemClickListener: ((itemViewState: HintFeedItemViewState, position: Int) -> Unit)? =
        null

    /**
     * Call this before rows are created; existing holders keep the listener they already received.
     */
    fun setOnItemClickListener(onInAppItemClicked: ((storyItem: HintFeedItemViewState, position: Int) -> Unit)?) {
        onItemClickListener = onInAppItemClicked
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HintViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HintViewHolder {
        return HintViewHolder.factory.create(parent, onItemClickListener)
    }

    fun setItems(storyItemViewStateList: List<HintFeedItemViewState>) {
        items.clear()
        items.addAll(storyItemViewStateList)
        notifyDataSetChanged()
    }

    internal class HintViewHolder(
        private val binding: TextPairBinding,
        private val listener: ((itemViewState: HintFeedItemViewState, position: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            internal val factory = HintViewHolderFactory()

            internal fun HintViewHolder.onClick(view: View) {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed or before layout finishes, so the listener may receive -1. The model
                // must already have been set by bind.
                listener?.invoke(binding.model!!, adapterPosition)
            }
        }

        init {
            itemView.setOnClickListener { view -> onClick(view) }
        }

        fun bind(hintFeedItemViewState: HintFeedItemViewState) {
            binding.model = hintFeedItemViewState
            binding.executePendingBindings()
        }

        class HintViewHolderFactory {
            fun create(
                parent: ViewGroup,
                listener: ((itemViewState: HintFeedItemViewState, position: Int) -> Unit)?
            )
                    : HintViewHolder {
                val binding = ViewInflater.inflate<TextPairBinding>(parent, LayoutRes.item_hints)
                return HintViewHolder(binding, listener)
            }
        }
    }
}

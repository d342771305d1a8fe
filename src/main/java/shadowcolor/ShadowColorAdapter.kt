/*
 * Shows a list of shadow color states in a RecyclerView through data-bound item views.
 * replaceItems swaps the whole backing list and redraws it. Each holder forwards taps on its root
 * view, with the item bound at that moment, to the click listener it was given when it was
 * created.
 */
package shadowcolor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ColorItemBindingBase
import app.view.ViewInflater
import text.editor.res.TextEditorLayoutRes

class ShadowColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ShadowColorItemState>()

    var onItemClickListener: ((ShadowColorItemState) -> Unit)? = null

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not shown; every row is refreshed.
     */
    fun replaceItems(itemViewStateList: List<ShadowColorItemState>) {
        items.clear()
        items.addAll(itemViewStateList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) =
        bindItem(holder as ShadowColorViewHolder, i)

    fun bindItem(holder: ShadowColorViewHolder, i: Int) = holder.bind(items[i])

    /**
     * Passes the listener value current at creation time, so it should be set before rows are
     * first created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ShadowColorViewHolder = ShadowColorViewHolder.create(parent, onItemClickListener)

    class ShadowColorViewHolder(private val binding: ColorItemBindingBase, private var clickListener: ((ShadowColorItemState) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                handleClick()
            }
        }

        fun bind(itemViewState: ShadowColorItemState) {
            binding.setItem(itemViewState)
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup, clickListener: ((ShadowColorItemState) -> Unit)?): ShadowColorViewHolder {
                return ShadowColorViewHolder(ViewInflater.inflate(parent, TextEditorLayoutRes.item_shadow_color), clickListener)
            }
        }

        private fun handleClick() {
            // Relies on bind having set an item on the binding before any tap.
            clickListener?.let { it(binding.getItem()!!) }
        }
    }
}

/*
 * Keeps its own copy of the gradient list and binds each entry to a GradientSelectionBinding;
 * submit replaces the whole list and redraws every row. Each holder reads its current model from
 * the binding when tapped. The adapter's listener is looked up only at tap time, so it can be set
 * or replaced after holders already exist.
 */
package gradientlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.GradientSelectionBinding
import app.gradient.GradientItemModel

/**
 * Lists the preset gradients; a tap on an entry goes to the item click listener.
 */
class GradientAdapter : RecyclerView.Adapter<GradientAdapter.GradientViewHolder>() {

    private val items = ArrayList<GradientItemModel>()
    private var onItemClick: ((GradientItemModel) -> Unit)? = null

    fun submit(newItems: List<GradientItemModel>) {
        // The entries are copied, so later changes to the list passed in do not reach the adapter.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (GradientItemModel) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradientViewHolder =
        GradientViewHolder(GradientSelectionBinding.inflate(LayoutInflater.from(parent.context))) { item ->
            onItemClick?.invoke(item)
        }

    override fun onBindViewHolder(holder: GradientViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class GradientViewHolder(
        private val binding: GradientSelectionBinding,
        onClick: (GradientItemModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A tap before the first bind finds no model and does nothing.
            binding.root.setOnClickListener { binding.gradientModel?.let(onClick) }
        }

        fun bind(item: GradientItemModel) {
            binding.setGradientModel(item)
            binding.executePendingBindings()
        }
    }
}

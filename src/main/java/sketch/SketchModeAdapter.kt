/*
 * Shows sketch mode options in a RecyclerView with a single holder type. submitItems replaces the
 * whole list and rebinds every row. Both click callbacks are handed to each holder when it is
 * created, so set them before rows exist, since later changes do not reach existing holders.
 */
package sketch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class SketchModeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<SketchModeItemViewState>()
    private var onItemClick: ((SketchModeItemViewState) -> Unit)? = null
    private var onSketchClick: ((SketchModeItemViewState) -> Unit)? = null

    internal fun submitItems(sketchModeItemViewStateList: List<SketchModeItemViewState>){
        items.clear()
        items.addAll(sketchModeItemViewStateList)
        notifyDataSetChanged()
    }

    internal fun setOnItemClickListener(listener: ((SketchModeItemViewState) -> Unit)?){
        this.onItemClick = listener
    }

    internal fun setOnSketchClickListener(listener: ((SketchModeItemViewState) -> Unit)?){
        this.onSketchClick = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder other than SketchModeViewHolder is rejected with IllegalStateException.
        if(holder !is SketchModeViewHolder)
            throw IllegalStateException("View holder type not found $holder")

        holder.bind(items[position])
    }

    /**
     * The second argument is the view type; it is ignored because there is only one holder kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return SketchModeViewHolder.create(parent, onItemClick, onSketchClick)
    }
}

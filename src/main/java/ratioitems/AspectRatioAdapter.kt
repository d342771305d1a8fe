/*
 * Keeps its own list of aspect ratio entries and builds each row in code as a plain TextView, so
 * no layout is inflated. submitList replaces the whole list and rebinds every row. Each holder
 * reports taps by adapter position, and the adapter maps that position back to an entry in its
 * current list before calling the listener.
 */
package ratioitems

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each aspect ratio as its label in the entry's colour, bold when chosen. A tap goes to the
 * item click listener.
 */
class AspectRatioAdapter : RecyclerView.Adapter<AspectRatioAdapter.AspectRatioViewHolder>() {

    private val items = ArrayList<AspectRatioItem>()
    private var onItemClick: ((AspectRatioItem) -> Unit)? = null

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * reach the rows only through another submitList; with no diffing, every row is rebound.
     */
    fun submitList(newItems: List<AspectRatioItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (AspectRatioItem) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AspectRatioViewHolder {
        // 12 dp of side padding in pixels: at density 2.0 that is 24 px.
        val padding = (parent.resources.displayMetrics.density * 12).toInt()
        val textView = TextView(parent.context).apply {
            // Each row is as wide as its label and as tall as the list.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
            setPadding(padding, 0, padding, 0)
        }
        // The position can be NO_POSITION (-1) or stale while the list changes; getOrNull turns
        // that into no call instead of a crash.
        return AspectRatioViewHolder(textView) { position ->
            items.getOrNull(position)?.let { onItemClick?.invoke(it) }
        }
    }

    override fun onBindViewHolder(holder: AspectRatioViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class AspectRatioViewHolder(
        private val textView: TextView,
        onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(textView) {

        init {
            // The position is read at tap time, so a recycled holder reports the row it currently
            // shows.
            textView.setOnClickListener { onClick(bindingAdapterPosition) }
        }

        fun bind(item: AspectRatioItem) {
            textView.text = item.option.aspectRatio.label
            textView.setTextColor(item.color)
            // A null typeface keeps the TextView's font family and switches only the style.
            textView.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}

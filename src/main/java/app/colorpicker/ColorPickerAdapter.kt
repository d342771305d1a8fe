/*
 * Feeds a RecyclerView with color picker items and picks one of three holder classes from each
 * item's DripColorType. getItemViewType maps that type to a private int. onCreateViewHolder turns
 * the int back into the matching holder, and onBindViewHolder hands that holder the item at its
 * position. setItems replaces the whole list at once, and the current select listener is passed to
 * each holder as it is created.
 */
package app.colorpicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.colorpicker2.ColorPickerCenterViewHolder
import app.colorpicker2.ColorPickerEndViewHolder
import app.colorpicker2.ColorPickerStartViewHolder
import net.branera.imagedriplib.view.drip.colorpicker.DripColorType

internal class ColorPickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_START = 1
        private const val VIEW_TYPE_CENTER = 2
        private const val VIEW_TYPE_END = 3
    }

    /**
     * Every adapter call reads this list by position. It is public, so changes made to it directly
     * reach the view only after a notify call.
     */
    val items: ArrayList<ColorPickerItemViewState> = ArrayList()

    private var colorSelectListener: ((ColorPickerItemViewState) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * START maps to 1, CENTER to 2 and END to 3. onCreateViewHolder must use the same mapping or
     * it throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].dripColor.itemType) {
            DripColorType.START -> VIEW_TYPE_START
            DripColorType.CENTER -> VIEW_TYPE_CENTER
            DripColorType.END -> VIEW_TYPE_END
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by the holder's class, not by the view type, so a holder of any
        // other class throws here.
        return when (holder) {
            is ColorPickerStartViewHolder -> holder.bind(items[position])
            is ColorPickerCenterViewHolder -> holder.bind(items[position])
            is ColorPickerEndViewHolder -> holder.bind(items[position])
            else -> throw IllegalStateException("View holder type not found $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_START -> ColorPickerStartViewHolder.create(parent, colorSelectListener)
            VIEW_TYPE_CENTER -> ColorPickerCenterViewHolder.create(parent, colorSelectListener)
            VIEW_TYPE_END -> ColorPickerEndViewHolder.create(parent, colorSelectListener)
            else -> throw IllegalStateException("View type not found $viewType")
        }
    }

    /**
     * Clears and then copies, so later edits to the passed list don't reach the adapter.
     * notifyDataSetChanged rebinds every row, with no item animations.
     */
    fun setItems(itemViewStateList: List<ColorPickerItemViewState>) {
        items.clear()
        items.addAll(itemViewStateList)
        notifyDataSetChanged()
    }

    /**
     * The listener is handed to holders only in onCreateViewHolder. Setting it later does not
     * re-pass it to holders that already exist, so set it before the list is shown.
     */
    fun setColorSelectListener(listener: ((ColorPickerItemViewState) -> Unit)?) {
        this.colorSelectListener = listener
    }
}

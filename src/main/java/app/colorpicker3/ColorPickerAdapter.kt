/*
 * Shows color choices in a RecyclerView whose rows are bound through a StateBindingBase. setItems
 * replaces the whole list and redraws every row. The click listener set on the adapter is handed
 * to each view holder when it is created. Clicking a row forwards its current state to that
 * listener only when the state is selectable, and shows a toast otherwise.
 */
package app.colorpicker3

import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import portrait.binding.StateBindingBase
import app.view.inflate

class ColorPickerAdapter : RecyclerView.Adapter<ColorPickerAdapter.ColorPickerViewHolder>() {
    private val items: ArrayList<ColorPickerItemViewState> = ArrayList()

    /**
     * Read only in onCreateViewHolder, so holders that already exist keep the listener that was
     * set when they were built; set it before the first items arrive.
     */
    private var onItemClick: ((ColorPickerItemViewState) -> Unit)? = null

    fun setOnItemClickListener(listener: ((ColorPickerItemViewState) -> Unit)?) {
        onItemClick = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ColorPickerViewHolder, position: Int) {
        val itemViewState: ColorPickerItemViewState = items[position]
        holder.bind(itemViewState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPickerViewHolder {
        return ColorPickerViewHolder.create(parent, onItemClick)
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not seen until setItems is called again.
     */
    fun setItems(itemViewStateList: List<ColorPickerItemViewState>) {
        items.clear()
        items.addAll(itemViewStateList)
        notifyDataSetChanged()
    }

    class ColorPickerViewHolder(
        private val binding: StateBindingBase,
        private val onClick: ((ColorPickerItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The state is read at click time, so the click uses the state bound most
                // recently; an unbound holder (null state) also gets the toast.
                if (binding.state?.selectable == true) {
                    onClick?.invoke(binding.state!!)
                } else {
                    showCannotSelectToast()
                }
            }
        }

        private fun showCannotSelectToast() {
            Toast.makeText(
                binding.root.context,
                common.R.string.can_not_select_color_drip,
                Toast.LENGTH_SHORT
            ).show()
        }

        fun bind(itemViewState: ColorPickerItemViewState) {
            binding.state = itemViewState
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onClick: ((ColorPickerItemViewState) -> Unit)?
            ): ColorPickerViewHolder {
                // The layout must produce a StateBindingBase, because the holder needs its state
                // and root.
                val binding: StateBindingBase = parent.inflate(portrait.R.layout.item_portrait_color_picker)
                return ColorPickerViewHolder(binding, onClick)
            }
        }
    }
}

/*
 * A RecyclerView row holder for a color picker item, inflated from item_color_picker_start as a
 * StartBinding. The adapter calls create, then bind for each position. Tapping the row checks the
 * bound state's isSelectable(). If it is true, the state goes to the optional listener; otherwise
 * a short toast explains the restriction.
 */
package app.colorpicker2

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.colorpicker.ColorPickerItemViewState
import app.drip.LayoutResources
import app.drip.StringResources
import app.ui.item.StartBinding
import app.binding.inflateBinding

class ColorPickerStartViewHolder(
    private val binding: StartBinding,
    private val listener: ((ColorPickerItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // This is set once per holder. Because onItemClick lives in the companion, the holder
        // passes itself in so the handler can reach its private binding, listener and toast
        // method.
        binding.root.setOnClickListener {
            onItemClick(this, it)
        }
    }

    fun bind(itemViewState: ColorPickerItemViewState) {
        // The model is flushed right away so the view reflects this item before RecyclerView shows
        // the reused row.
        binding.setModel(itemViewState)
        binding.executePendingBindings()
    }

    private fun showCannotSelectToast() {
        Toast.makeText(binding.root.context, StringResources.can_not_select_color_drip, Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun create(parent: ViewGroup, listener: ((ColorPickerItemViewState) -> Unit)?): ColorPickerStartViewHolder {
            val binding = parent.inflateBinding(LayoutResources.item_color_picker_start) as StartBinding
            return ColorPickerStartViewHolder(binding, listener)
        }

        private fun onItemClick(holder: ColorPickerStartViewHolder, view: View) {
            // A null model (the holder was never bound) fails this check and leads to the toast,
            // so the !! on the next line only runs on a non-null model.
            if (holder.binding.model?.isSelectable() == true) {
                holder.listener?.invoke(holder.binding.model!!) // Trigger the listener
            } else { // show a toast with info about the restriction
                holder.showCannotSelectToast()
            }
        }
    }
}

/*
 * A RecyclerView row holder for one color picker item. create inflates the
 * item_color_picker_center layout as a ThumbnailBinding, and bind stores a
 * ColorPickerItemViewState in it. A click on the row root then either passes that state to the
 * listener or shows a short "cannot select" toast.
 */
package app.colorpicker2

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.colorpicker.ColorPickerItemViewState
import app.drip.LayoutResources
import app.drip.StringResources
import app.ui.item.ThumbnailBinding
import app.binding.inflateBinding

class ColorPickerCenterViewHolder(
    private val binding: ThumbnailBinding,
    private val listener: ((ColorPickerItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The handler is attached once, at construction, and it reads the model from the binding
        // at click time, so it always acts on the state from the latest bind.
        binding.root.setOnClickListener {
            onItemClick(this, it)
        }
    }

    fun bind(itemViewState: ColorPickerItemViewState) {
        binding.setModel(itemViewState)
        binding.executePendingBindings()
    }

    /**
     * This method is public, so code outside the holder can also show the same toast.
     */
    fun showCannotSelectToast() {
        Toast.makeText(binding.root.context, StringResources.can_not_select_color_drip, Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun create(parent: ViewGroup, listener: ((ColorPickerItemViewState) -> Unit)?): ColorPickerCenterViewHolder {
            val binding = parent.inflateBinding(LayoutResources.item_color_picker_center) as ThumbnailBinding
            return ColorPickerCenterViewHolder(binding, listener)
        }

        private fun onItemClick(holder: ColorPickerCenterViewHolder, view: View) {
            // The listener gets the model only when the model is non-null and isSelectable()
            // returns true, which makes the !! on the next line hold. A row that was never bound
            // has a null model and shows the toast.
            if (holder.binding.getModel()?.isSelectable() == true) {
                holder.listener?.invoke(holder.binding.getModel()!!) // Trigger the listener
            } else {
                holder.showCannotSelectToast()
            }
        }
    }
}

/*
 * Shows the "none" entry of the drip list. create inflates item_drip_none. Once per holder, init
 * installs the click handler, sizes the card with a spacer and, in Stroke mode, overlays a border.
 * bind loads the none icon and stores a DripItemState. Unlike the other holders, a click passes
 * the dripItemViewState wrapped inside that state to the listener.
 */
package ui.drip.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.drip.DrawableResources
import app.drip.LayoutResources
import app.ui.adapter.DripItemState
import app.picasso.PicassoProvider
import app.ui.item.CardItemBinding
import callback.ItemClickListener
import net.branera.imagedriplib.view.drip.selection.DripItemViewConfiguration
import net.branera.imagedriplib.view.drip.selection.DripSelectionMode
import app.binding.inflateBinding

class NoneDripHolder(
        private val binding: CardItemBinding,
        private val dripItemViewConfiguration: DripItemViewConfiguration,
        private val listener: ItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // binding.item is set only in bind, so a click must not come before the first bind.
            listener?.invoke(bindingAdapterPosition, binding.item!!.dripItemViewState)
        }
        // Both run in init rather than in bind, so the size and border are set once per holder and
        // stay the same through recycling.
        addSpacer()
        drawBorder()
    }

    fun bind(viewState: DripItemState) {
        PicassoProvider.getPicasso().load(DrawableResources.ic_none).into(binding.previewImage)

        binding.item = viewState
        binding.executePendingBindings()
    }

    private fun drawBorder() {
        val mode = dripItemViewConfiguration.dripSelectionMode
        // Only Stroke mode draws anything; for any other mode imageFrame keeps its inflated
        // content.
        when (mode) {
            is DripSelectionMode.Stroke -> {

                // The overlay matches imageFrame's size, so the stroke traces the frame's edges.
                val strokeBox = View(binding.root.context)
                strokeBox.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )

                val strokeShape = GradientDrawable()
                strokeShape.setStroke(mode.height,mode.width)
                strokeShape.shape = GradientDrawable.RECTANGLE
                // itemRadius is a dimension resource id, resolved here to pixels as a float.
                strokeShape.cornerRadius = strokeBox.context.resources.getDimension(dripItemViewConfiguration.itemRadius)
                strokeBox.background = strokeShape

                // Clearing first makes the stroke overlay the only child of imageFrame.
                binding.imageFrame.removeAllViews()
                binding.imageFrame.addView(strokeBox)

            }
        }
    }

    private fun addSpacer() {
        // Clearing first leaves the spacer as the only child, so containerFrame takes its size
        // from the spacer.
        binding.containerFrame.removeAllViews()
        val spacer = View(binding.root.context)
        // itemWidth and itemHeight are dimension resource ids, converted to whole pixels for the
        // spacer.
        spacer.layoutParams =
            FrameLayout.LayoutParams(spacer.resources.getDimensionPixelSize(dripItemViewConfiguration.itemWidth), spacer.resources.getDimensionPixelSize(dripItemViewConfiguration.itemHeight))
        binding.containerFrame.addView(spacer)
    }

    companion object {
        fun create(
                parent: ViewGroup,
                dripItemViewConfiguration: DripItemViewConfiguration,
                listener: ItemClickListener?): NoneDripHolder {
            val layoutResId = LayoutResources.item_drip_none
            val binding = parent.inflateBinding(layoutResId) as CardItemBinding
            return NoneDripHolder(binding, dripItemViewConfiguration, listener)
        }

    }
}

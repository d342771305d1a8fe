/*
 * Builds the list cell for the "none" background option. At construction it installs a click
 * listener, sizes the cell with a fixed spacer and overlays a rounded stroke border, all taken
 * from BackgroundItemViewConfiguration. bind loads the ic_none drawable through Picasso and stores
 * the view state in the binding, which the click handler later reads back along with the adapter
 * position. create inflates the layout and casts it to CardPreviewBinding, and is the way the
 * adapter obtains a holder.
 */
package app.drip.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.drip.R
import app.binding.inflateBinding
import app.drip.LayoutResources
import app.picasso.PicassoProvider
import app.ui.item.CardPreviewBinding
import background2.NoneBackgroundItemViewState
import net.branera.imagedriplib.view.background.selection.BackgroundItemViewConfiguration
import net.branera.imagedriplib.view.background.selection.BackgroundSelectionMode

class BackgroundNoneViewHolder(
    val binding: CardPreviewBinding,
    val backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
    val onItemClick: ((Int, NoneBackgroundItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClick(it) }
        addSpacer()
        drawStroke()
    }

    private fun onClick(view: View) {
        // The holder has no adapter position while its item is being removed or before layout, so
        // such clicks are ignored.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        // The model is read back from the binding, so a click that arrives before bind has run
        // throws here.
        onItemClick?.invoke(adapterPosition, binding.model!!)
    }

    fun bind(viewState: NoneBackgroundItemViewState) {
        PicassoProvider.getPicasso()
            .load(R.drawable.ic_none)
            .into(binding.imageView)
        binding.model = viewState
        // Applies the new model immediately, so a recycled holder never shows the previous item's
        // state for a frame.
        binding.executePendingBindings()
    }

    fun drawStroke() {
        // Because this when is used as an expression, it compiles only while Stroke is the sole
        // selection mode; any new mode needs a branch here.
        val mode = when (val selectionMode = backgroundItemViewConfiguration.backgroundSelectionMode) {
            is BackgroundSelectionMode.Stroke -> selectionMode
        }
        val strokeView = View(binding.root.context)
        strokeView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        val borderDrawable = GradientDrawable()
        borderDrawable.setStroke(mode.width, mode.color)
        borderDrawable.shape = GradientDrawable.RECTANGLE
        // getDimension returns float pixels, which is the unit cornerRadius expects.
        borderDrawable.cornerRadius = strokeView.context.resources.getDimension(backgroundItemViewConfiguration.itemRadius)
        strokeView.background = borderDrawable
        // Clearing first keeps repeated calls from stacking several borders in containerRemove.
        binding.containerRemove.removeAllViews()
        binding.containerRemove.addView(strokeView)
    }

    fun addSpacer() {
        val frameLayout = binding.containerItem
        frameLayout.removeAllViews()
        val spacer = View(binding.root.context)
        // Width and height come from the configuration's dimension resources, converted to whole
        // pixels.
        spacer.layoutParams = FrameLayout.LayoutParams(spacer.resources.getDimensionPixelSize(backgroundItemViewConfiguration.itemWidth), spacer.resources.getDimensionPixelSize(backgroundItemViewConfiguration.itemHeight))
        frameLayout.addView(spacer)
    }

    companion object {
        fun create(parent: ViewGroup, backgroundItemViewConfiguration: BackgroundItemViewConfiguration, onItemClick: ((Int, NoneBackgroundItemViewState) -> Unit)?): BackgroundNoneViewHolder {
            return BackgroundNoneViewHolder(parent.inflateBinding(LayoutResources.drip_item_background_none) as CardPreviewBinding, backgroundItemViewConfiguration, onItemClick)
        }
    }
}

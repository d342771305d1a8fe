/*
 * Shows the list tile for the "none" effect choice, the counterpart of FxImageViewHolder for
 * NoneFxItemViewState. At construction it builds the same click handling, fixed-size placeholder
 * and optional sized border from FXItemViewConfiguration. bind always shows the bundled ic_none
 * drawable before storing the state in ItemPreviewBinding.
 */
package app.fx.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.res.FxDrawableRes
import app.filter.res.FxLayoutRes
import app.picasso.PicassoProvider
import app.selection.ui.NoneFxItemViewState
import bindings.ItemPreviewBinding
import net.branera.imagefxlib.selection.FXItemViewConfiguration
import net.branera.imagefxlib.selection.FXSelectionMode
import app.view.ViewInflater

internal class FxNoneViewHolder(
    internal val binding: ItemPreviewBinding,
    private val fxItemViewConfiguration: FXItemViewConfiguration,
    private val onItemClickListener: ((adapterPosition: Int, noneFxItemViewState: NoneFxItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            FXItemViewConfiguration: FXItemViewConfiguration,
            onItemClickListener: ((adapterPosition: Int, noneFxItemViewState: NoneFxItemViewState) -> Unit)?
        ): FxNoneViewHolder {
            val binding = ViewInflater.inflate<ItemPreviewBinding>(parent, FxLayoutRes.item_fx_none)
            return FxNoneViewHolder(binding, FXItemViewConfiguration, onItemClickListener)
        }
    }

    init {
        binding.root.setOnClickListener {
            // Clicks that arrive while the holder has no adapter position are ignored; other
            // clicks report the position together with the view state stored by bind.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.let {
                it.invoke(adapterPosition, binding.viewModel!!)
            }
        }
        addPlaceholderView()
        applySelectionBorder()
    }

    /**
     * A border view is added only for FXSelectionMode.Sized, and it replaces whatever
     * frameContainer held; other modes add nothing.
     */
    private fun applySelectionBorder() {
        val fxSelectionMode = fxItemViewConfiguration.fxSelectionMode
        val size: FrameLayout.LayoutParams
        val drawable: GradientDrawable

        when (fxSelectionMode) {
            is FXSelectionMode.Sized -> {
                val borderView = View(binding.root.context).also {
                    size = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

                    it.layoutParams = size

                    drawable = GradientDrawable().also {
                        // The stroke values come straight from the Sized mode and the corner
                        // radius from the itemRadius dimension, as in FxImageViewHolder.
                        it.setStroke(fxSelectionMode.height, fxSelectionMode.width)
                        it.shape = GradientDrawable.RECTANGLE
                        val radius =  binding.root.context.resources.getDimension(fxItemViewConfiguration.itemRadius)
                        it.cornerRadius = radius
                    }
                    it.background = drawable
                }
                binding.frameContainer.removeAllViews()
                binding.frameContainer.addView(borderView)
            }
        }
    }

    private fun addPlaceholderView() {
        // containerItem is emptied before the placeholder is added, so it holds exactly one view
        // sized itemWidth by itemHeight.
        binding.containerItem.removeAllViews()
        val view = View(binding.root.context).also {
            it.layoutParams = FrameLayout.LayoutParams(fxItemViewConfiguration.itemWidth, fxItemViewConfiguration.itemHeight)
        }
        binding.containerItem.addView(view)
    }

    fun bind(viewState: NoneFxItemViewState) {
        // The icon is the same drawable for every state, so bind uses the state's content only for
        // data binding, not for the image.
        PicassoProvider.getPicasso().load(FxDrawableRes.ic_none)
            .into(binding.imageViewPreview)
        binding.viewModel = viewState
        binding.executePendingBindings()
    }
}

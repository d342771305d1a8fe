/*
 * Shows one image effect tile in a RecyclerView list. The constructor sets up the click callback,
 * a fixed-size placeholder and, for sized selection modes, a border overlay. All of these come
 * from FXItemViewConfiguration, so they are set once per holder. bind then loads the icon with
 * Picasso according to the item's origin and stores the state in the data binding, which the click
 * handler reads back.
 */
package app.fx.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.res.FxLayoutRes
import app.picasso.PicassoProvider
import app.selection.ui.ImageFxItemViewState
import bindings.ProgressItemBinding
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imagefxlib.selection.FXItemViewConfiguration
import net.branera.imagefxlib.selection.FXSelectionMode
import app.view.ViewInflater

internal class FxImageViewHolder(
    internal val binding: ProgressItemBinding,
    private val fxItemViewConfiguration: FXItemViewConfiguration,
    private val onItemClickListener: ((adapterPosition: Int, ImageFxItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The position is NO_POSITION while the holder is being removed or before layout has
            // placed it, so such clicks are dropped instead of reporting an invalid index.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.let {
                // The reported state is the one that bind last stored, so a click describes the
                // item currently shown.
                it.invoke(adapterPosition, binding.viewModel!!)
            }
        }
        addPlaceholderView()
        applySelectionBorder()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            FXItemViewConfiguration: FXItemViewConfiguration,
            onItemClickListener: ((adapterPosition: Int, ImageFxItemViewState) -> Unit)?
        ): FxImageViewHolder {
            val binding = ViewInflater.inflate<ProgressItemBinding>(parent, FxLayoutRes.item_fx_image)
            return FxImageViewHolder(binding, FXItemViewConfiguration, onItemClickListener)
        }
    }

    /**
     * Only FXSelectionMode.Sized adds a border; any other mode leaves frameContainer as it was
     * inflated.
     */
    private fun applySelectionBorder() {
        val fxSelectionMode = fxItemViewConfiguration.fxSelectionMode
        val size: FrameLayout.LayoutParams
        val drawable: GradientDrawable

        when (fxSelectionMode) {
            is FXSelectionMode.Sized -> {
                val borderView = View(binding.root.context).also {
                    size = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    it.layoutParams = size

                    drawable = GradientDrawable().also {
                        // Both stroke arguments come from the Sized mode. The corner radius is the
                        // itemRadius dimension resource resolved to pixels.
                        it.setStroke(fxSelectionMode.height, fxSelectionMode.width)
                        it.shape = GradientDrawable.RECTANGLE
                        val radius = binding.root.context.resources.getDimension(fxItemViewConfiguration.itemRadius)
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
        binding.containerItem.removeAllViews()
        val view = View(binding.root.context).also {
            it.layoutParams = FrameLayout.LayoutParams(
                fxItemViewConfiguration.itemWidth,
                fxItemViewConfiguration.itemHeight
            )
        }
        binding.containerItem.addView(view)
    }

    fun bind(viewState: ImageFxItemViewState) {
        when (viewState.origin) {
            Origin.ASSET -> {
                PicassoProvider.getPicasso().load("file:///android_asset/${viewState.fxDataModel.fx.iconPath}")
                    .into(binding.imageViewPreview)
            }
            Origin.REMOTE -> {
                PicassoProvider.getPicasso().load(viewState.fxDataModel.fx.iconPath)
                    .into(binding.imageViewPreview)
            }
            // The none item is shown by FxNoneViewHolder, so it has no icon here.
            Origin.NONE -> {}
        }
        binding.viewModel = viewState
        // Executing pending bindings now applies the new state inside this call, so a recycled
        // holder does not keep the previous item's values until the next frame.
        binding.executePendingBindings()
    }

}

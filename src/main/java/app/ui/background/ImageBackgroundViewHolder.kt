/*
 * Shows one image background in the background picker as a RecyclerView row. The constructor sets
 * up the row once: a click handler, a fixed-size spacer from the configuration, and a rounded
 * stroke overlay drawn in the configured color. bindState picks where to load the preview icon
 * from, based on the item's origin, and then hands the state to the data binding. Clicks report
 * the adapter position and bound state to the optional listener.
 */
package app.ui.background

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.background3.ImageBackgroundItemViewState
import app.databinding2.DashItemBinding
import app.editor.res.EditorLayoutRes
import app.picasso.PicassoProvider
import app.view.ViewInflater
import net.branera.segmentationuilib.views.background.selection.BackgroundItemViewConfiguration
import net.branera.segmentationuilib.views.background.selection.BackgroundSelectionMode
import net.branera.imagedriplib.view.main.model.Origin

class ImageBackgroundViewHolder(val binding: DashItemBinding,
                                val backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
                                val listener: ((Int, ImageBackgroundItemViewState) -> Unit)?) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The handler captures the holder, not a position, so it always reports where the row sits
        // when tapped.
        binding.root.setOnClickListener { onItemClick(this, it) }
        setupContainer()
        applyStroke()
    }

    fun bindState(viewState: ImageBackgroundItemViewState) {
        when (viewState.origin) {
            Origin.ASSET -> {
                PicassoProvider.getPicasso()
                    .load("file:///android_asset/" + viewState.backgroundDataModel.background.iconPath)
                    .into(binding.previewImage)
            }
            Origin.REMOTE -> {
                PicassoProvider.getPicasso()
                    .load(viewState.backgroundDataModel.background.iconPath)
                    .into(binding.previewImage)
            }
            else -> {
            }
        }
        binding.viewState = viewState
        // Forces the binding to apply at once rather than on the next frame, so a rebound row
        // updates immediately.
        binding.executePendingBindings()
    }

    private fun applyStroke() {
        // colorId is the selection mode smart-cast to SolidColor, and it supplies the stroke width
        // and the color resource. Every other mode throws while the holder is being constructed.
        val stroke = when(val colorId = backgroundItemViewConfiguration.backgroundSelectionMode) {
            is BackgroundSelectionMode.SolidColor -> {
                View(binding.root.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)

                    background = GradientDrawable().apply {
                        setStroke(colorId.strokeWidth, ContextCompat.getColor(context, colorId.color))
                        shape = GradientDrawable.RECTANGLE
                        // The corner radius comes from the itemRadius dimension as float pixels,
                        // matching the item's configured rounding.
                        cornerRadius = context.resources.getDimension(backgroundItemViewConfiguration.itemRadius)
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // The overlay replaces any earlier children, so contentFrame holds only this stroke.
        binding.contentFrame.removeAllViews()
        binding.contentFrame.addView(stroke)
    }

    private fun setupContainer() {
        binding.containerFrame.apply {
            removeAllViews()
            // The view is empty and exists only for its layout size, in whole pixels from
            // itemWidth and itemHeight.
            val container = View(binding.root.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    resources.getDimensionPixelSize(backgroundItemViewConfiguration.itemWidth),
                    resources.getDimensionPixelSize(backgroundItemViewConfiguration.itemHeight)
                )
            }
            addView(container)
        }
    }

    companion object {

        fun onItemClick(holder: ImageBackgroundViewHolder, view: View) {
            // Rows being removed or not yet laid out report NO_POSITION and are ignored. The !!
            // assumes bindState ran before the click.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            holder.listener?.invoke(holder.adapterPosition, holder.binding.viewState!!)
        }

        fun create(parent: ViewGroup, backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
                   listener: ((Int, ImageBackgroundItemViewState) -> Unit)?):
            ImageBackgroundViewHolder =
            ImageBackgroundViewHolder(
                ViewInflater.inflate(
                    parent,
                    EditorLayoutRes.item_background_image
                ),
                backgroundItemViewConfiguration,
                listener
            )
    }
}

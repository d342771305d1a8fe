/*
 * Shows the "none" choice of the background picker as a RecyclerView row. The constructor adds a
 * click handler, a spacer sized from the configuration in containerItem, and a rounded stroke
 * overlay in containerRight. bindState always loads the same fixed drawable into the preview and
 * sets the binding's item variable. A click passes the adapter position and that item to the
 * optional listener.
 */
package app.ui.background

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.background3.NoneBackgroundItemViewState
import app.databinding2.ItemContainerBinding
import app.editor.res.EditorDrawableRes
import app.editor.res.EditorLayoutRes
import app.picasso.PicassoProvider
import app.view.ViewInflater
import net.branera.segmentationuilib.views.background.selection.BackgroundItemViewConfiguration
import net.branera.segmentationuilib.views.background.selection.BackgroundSelectionMode

class NoneBackgroundViewHolder(val binding: ItemContainerBinding,
                               val backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
                               val listener: ((Int, NoneBackgroundItemViewState) -> Unit)?) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // this refers to the holder, so the click reads the live adapter position rather than one
        // captured at creation.
        binding.root.setOnClickListener { onItemClick(this, it) }
        setupContainer()
        applyStroke()
    }

    fun bindState(viewState: NoneBackgroundItemViewState) {
        // The preview is a fixed drawable resource that does not depend on viewState.
        PicassoProvider.getPicasso()
                .load(EditorDrawableRes.ic_none)
                .into(binding.imageViewPreview)

        binding.item = viewState
        // Pending bindings run at once, so the row reflects the new item without waiting a frame.
        binding.executePendingBindings()
    }

    private fun applyStroke() {
        // The mode is smart-cast to SolidColor for its stroke width and color. Any other mode
        // throws during construction, so no holder can be built for it.
        val stroke = when(val colorId = backgroundItemViewConfiguration.backgroundSelectionMode) {
            is BackgroundSelectionMode.SolidColor -> {
                View(binding.root.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)

                    background = GradientDrawable().apply {
                        setStroke(colorId.strokeWidth, ContextCompat.getColor(context, colorId.color))
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = context.resources.getDimension(backgroundItemViewConfiguration.itemRadius)
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // containerRight is cleared first so that exactly one stroke overlay stays in it.
        binding.containerRight.removeAllViews()
        binding.containerRight.addView(stroke)
    }

    private fun setupContainer() {
        binding.containerItem.apply {
            removeAllViews()
            // The spacer draws nothing; its layout size, rounded to whole pixels by
            // getDimensionPixelSize, is what it contributes.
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

        fun onItemClick(holder: NoneBackgroundViewHolder, view: View) {
            // NO_POSITION marks a holder being removed or awaiting layout, and such clicks are
            // dropped. The !! requires bindState to have set item beforehand.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            holder.listener?.invoke(holder.adapterPosition, holder.binding.item!!)
        }

        fun create(parent: ViewGroup, backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
                   listener: ((Int, NoneBackgroundItemViewState) -> Unit)?):
                NoneBackgroundViewHolder =
                NoneBackgroundViewHolder(
                    ViewInflater.inflate(
                        parent,
                        EditorLayoutRes.item_background_none
                    ),
                    backgroundItemViewConfiguration,
                    listener
                )
    }
}

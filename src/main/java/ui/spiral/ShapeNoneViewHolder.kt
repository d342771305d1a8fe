/*
 * Shows the "none" entry of a spiral shape list. At construction it installs a click listener, a
 * spacer of configured size and a selection frame drawn for the FixedSize mode. bind then loads
 * the fixed none icon and stores the view state in the binding. A click reports the adapter
 * position together with the bound state.
 */
package ui.spiral

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ThumbnailItemBinding
import app.editor.res.EditorDrawableRes
import app.editor.res.EditorLayoutRes
import app.picasso.PicassoProvider
import app.spiral.NoneSpiralItemViewState
import app.view.inflate
import net.branera.segmentationuilib.views.spiral.selection.SpiralItemViewConfiguration
import net.branera.segmentationuilib.views.spiral.selection.SpiralSelectionMode

class ShapeNoneViewHolder(
	private val binding: ThumbnailItemBinding,
	private val config: SpiralItemViewConfiguration,
	private val onItemClick: ((Int, NoneSpiralItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
	
	init {
		// binding.item is read with a non-null assertion, so a click that lands before bind
		// throws.
		binding.root.setOnClickListener {
			onItemClick?.invoke(
				bindingAdapterPosition,
				binding.item!!
			)
		}
		bindSpacer()
		bindSelection()
	}
	
	/**
	 * Builds a full-size overlay with a rounded-rectangle stroke. GradientDrawable.setStroke takes
	 * a width in pixels and then a color, so mode.height sets the stroke width and mode.width sets
	 * its color.
	 */
	private fun bindSelection() {
		(when (val mode = config.spiralSelectionMode) {
			is SpiralSelectionMode.FixedSize -> {
				View(binding.root.context).also {
					it.layoutParams = FrameLayout.LayoutParams(
						MATCH_PARENT, MATCH_PARENT
					)
					it.background = GradientDrawable().also { it2 ->
						it2.setStroke(
							mode.height,
							mode.width
						)
						it2.shape = GradientDrawable.RECTANGLE
						// getDimension converts the itemRadius resource to pixels.
						it2.cornerRadius =
							it.context.resources.getDimension(
								config.itemRadius
							)
					}
				}
			}
		}).let {
			// Clearing first keeps exactly one overlay in the container.
			binding.previewContainer.removeAllViews()
			binding.previewContainer.addView(it)
		}
	}
	
	private fun bindSpacer() {
		(View(binding.root.context).also {
			// Converts the itemWidth and itemHeight dimension resources to pixels, so the item's
			// footprint follows the configuration.
			it.layoutParams = FrameLayout.LayoutParams(
				it.resources.getDimensionPixelSize(config.itemWidth),
				it.resources.getDimensionPixelSize(config.itemHeight)
			)
		}).let {
			(binding.containerItem as ViewGroup).removeAllViews()
			(binding.containerItem as ViewGroup).addView(it)
		}
	}
	
	fun bind(
		viewState: NoneSpiralItemViewState
	) {
		
		// The icon is the same at every position; only the view state varies.
		PicassoProvider.getPicasso()
			.load(EditorDrawableRes.ic_none)
			.into(binding.imageViewPreview)
		
		binding.item = viewState
		// Applies the new item to the layout at once rather than on the next frame, so a recycled
		// holder does not briefly show the old state.
		binding.executePendingBindings()
	}
	
	companion object ShapeNoneFactory {
		/**
		 * Inflates item_shape_none from the parent and builds the holder with the given
		 * configuration and click callback.
		 */
		fun create(
			viewGroup: ViewGroup,
			config: SpiralItemViewConfiguration,
			onItemClick: ((Int, NoneSpiralItemViewState) -> Unit)?
		): ShapeNoneViewHolder {
			val binding: ThumbnailItemBinding =
				viewGroup.inflate(EditorLayoutRes.item_shape_none)
			return ShapeNoneViewHolder(
				binding,
				config,
				onItemClick
			)
		}
	}
	
}

/*
 * Shows one spiral shape entry in a picker list. Construction sets up the click listener, a spacer
 * of configured size and the FixedSize selection overlay. bind loads the shape's icon from a
 * remote path or from app assets, depending on the origin, then stores the state in the binding. A
 * click passes the adapter position and the bound state to the callback.
 */
package ui.spiral

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageItemBinding
import app.editor.res.EditorLayoutRes
import app.picasso.PicassoProvider
import app.spiral.ShapeSpiralItemViewState
import app.view.inflate
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.segmentationuilib.views.spiral.selection.SpiralItemViewConfiguration
import net.branera.segmentationuilib.views.spiral.selection.SpiralSelectionMode

class ShapeSpiralViewHolder(
	private val binding: ImageItemBinding,
	private val config: SpiralItemViewConfiguration,
	private val onItemClick: ((Int, ShapeSpiralItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
	
	init {
		// binding.item is asserted non-null, so a click before the first bind throws.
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
	 * The overlay fills the item. GradientDrawable.setStroke(width, color) receives mode.height as
	 * the stroke width in pixels and mode.width as the color, and the corners are rounded by the
	 * itemRadius dimension.
	 */
	private fun bindSelection() {
		(when (val mode = config.spiralSelectionMode) {
			is SpiralSelectionMode.FixedSize -> {
				View(binding.root.context).also {
					it.layoutParams = FrameLayout.LayoutParams(
						MATCH_PARENT, MATCH_PARENT
					)
					it.background = GradientDrawable().also { bg ->
						
						bg.setStroke(
							mode.height,
							mode.width
						)
						
						bg.shape = GradientDrawable.RECTANGLE
						
						bg.cornerRadius =
							it.context.resources.getDimension(
								config.itemRadius
							)
					}
				}
			}
		}).let {
			// Removing the old views first means a repeated call still leaves only one overlay.
			binding.previewContainer.removeAllViews()
			binding.previewContainer.addView(it)
		}
	}
	
	private fun bindSpacer() {
		(View(binding.root.context).also {
			// The spacer's pixel size comes from the itemWidth and itemHeight dimension resources.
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
		viewState: ShapeSpiralItemViewState
	) {
		when (viewState.origin) {
			Origin.REMOTE -> {
				PicassoProvider.getPicasso()
					.load(viewState.shapeDataModel.shape.getIconPath())
					.into(binding.imageViewPreview)
			}
			Origin.ASSET -> {
				PicassoProvider.getPicasso()
					.load("file:///android_asset/".plus(viewState.shapeDataModel.shape.getIconPath()))
					.into(binding.imageViewPreview)
			}
			else -> {
			}
		}
		binding.item = viewState
		// Forces the binding to update now, before the holder is drawn with its new item.
		binding.executePendingBindings()
	}
	
	companion object ShapeSpiralFactory {
		/**
		 * Inflates item_shape_spiral from the parent and builds the holder with the given
		 * configuration and callback.
		 */
		fun create(
			viewGroup: ViewGroup,
			config: SpiralItemViewConfiguration,
			onItemClick: ((Int, ShapeSpiralItemViewState) -> Unit)?
		): ShapeSpiralViewHolder {
			val binding: ImageItemBinding =
				viewGroup.inflate(EditorLayoutRes.item_shape_spiral)
			return ShapeSpiralViewHolder(
				binding,
				config,
				onItemClick
			)
		}
	}
	
}

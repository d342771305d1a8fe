/*
 * Shows one portrait thumbnail in a RecyclerView list and reports clicks with the adapter position
 * and the bound ItemModel. Some views do not change between items: a content view of fixed size
 * and a rounded selection border. These are built once in init. bind then only loads the icon with
 * Picasso and sets the data-binding model, so a recycled holder keeps that setup.
 */
package app.portrait4

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.picasso.PicassoProvider
import app.item.ItemModel
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.portraitlib.view.portrait.selection.portrait.PortraitItemViewConfiguration
import net.branera.portraitlib.view.portrait.selection.portrait.PortraitSelectionMode
import portrait.R
import portrait.binding.ItemCardBindingBase
import app.view.ViewInflater

internal class PortraitImageViewHolder(
  val binding: ItemCardBindingBase,
  val portraitItemViewConfiguration: PortraitItemViewConfiguration,
  val onItemClick: ((Int, ItemModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
  init {
    binding.root.setOnClickListener {
      // binding.model is set in bind, so a click before binding throws. A click while the item is
      // being removed, when adapterPosition is NO_POSITION, is dropped.
      if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
      onItemClick?.invoke(adapterPosition, binding.model!!)
    }

    // These views depend only on the configuration, so they are built here rather than in bind.
    setupPlaceholderView()
    setupSelectionBorder()
  }

  private fun setupSelectionBorder() {
    // The when is exhaustive over PortraitSelectionMode. A new subtype will not compile until it
    // has a branch here.
    val border = when (val mode = portraitItemViewConfiguration.portraitSelectionMode) {
      is PortraitSelectionMode.FixedSelectionMode -> mode
    }
    val itemSelectionView = View(binding.root.context)
    itemSelectionView.layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    )
    val shape = GradientDrawable().apply {
      // border.height is the stroke width in pixels. The corner radius comes from a dimension
      // resource, converted to pixels as a float.
      setStroke(border.height, border.portraitColor)
      setShape(GradientDrawable.RECTANGLE)
      cornerRadius = itemSelectionView.context.resources.getDimension(portraitItemViewConfiguration.itemRadius)
    }
    itemSelectionView.background = shape
    // Any children the inflated layout placed here are removed first, so exactly one border view
    // remains.
    binding.previewContainer.removeAllViews()
    binding.previewContainer.addView(itemSelectionView)
  }

  private fun setupPlaceholderView() {
    val itemContentLayout = binding.contentContainer
    itemContentLayout.removeAllViews()
    val itemContentView = View(binding.root.context)
    itemContentView.layoutParams = FrameLayout.LayoutParams(
      itemContentView.resources.getDimensionPixelSize(portraitItemViewConfiguration.itemWidth),
      itemContentView.resources.getDimensionPixelSize(portraitItemViewConfiguration.itemHeight)
    )
    itemContentLayout.addView(itemContentView)
  }

  fun bind(viewState: ItemModel) {
    when (viewState.origin) {
      Origin.REMOTE -> PicassoProvider.getPicasso().load(viewState.portraitItem.portrait.iconPath).into(binding.imagePreview)
      Origin.ASSET -> PicassoProvider.getPicasso()
        .load("file:///android_asset/${viewState.portraitItem.portrait.iconPath}")
        .into(binding.imagePreview)
      Origin.NONE -> Unit
    }
    binding.model = viewState
    // Applies the new model to the bound views now rather than on the next frame, so a recycled
    // holder does not briefly show the old item.
    binding.executePendingBindings()
  }

  companion object {
    fun create(
      parent: ViewGroup,
      portraitItemViewConfiguration: PortraitItemViewConfiguration,
      onItemClick: ((Int, ItemModel) -> Unit)?
    ): PortraitImageViewHolder {
      val binding =
        ViewInflater.inflateBinding(parent, R.layout.item_portrait_image) as ItemCardBindingBase
      return PortraitImageViewHolder(
        binding,
        portraitItemViewConfiguration,
        onItemClick
      )
    }
  }
}

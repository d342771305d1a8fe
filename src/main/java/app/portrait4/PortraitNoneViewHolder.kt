/*
 * Shows the list entry that loads the ic_none drawable, built the same way as
 * PortraitImageViewHolder. A content view sized from the configuration and a rounded selection
 * border are made once in init. Clicks report the adapter position together with the bound
 * PlaceholderItemViewState. bind always loads the same drawable, so the state only feeds the
 * data-binding model.
 */
package app.portrait4

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.picasso.PicassoProvider
import app.item.PlaceholderItemViewState
import net.branera.portraitlib.view.portrait.selection.portrait.PortraitItemViewConfiguration
import net.branera.portraitlib.view.portrait.selection.portrait.PortraitSelectionMode
import portrait.R
import portrait.binding.PreviewCardBindingBase
import app.view.ViewInflater

internal class PortraitNoneViewHolder(
  val binding: PreviewCardBindingBase,
  val portraitItemViewConfiguration: PortraitItemViewConfiguration,
  val onItemClick: ((Int, PlaceholderItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
  init {
    binding.root.setOnClickListener {
      // binding.model is set in bind, so a click before binding throws. A click during removal,
      // when adapterPosition is NO_POSITION, is dropped.
      if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
      onItemClick?.invoke(adapterPosition, binding.model!!)
    }

    setupPlaceholderView()
    setupSelectionBorder()
  }

  private fun setupSelectionBorder() {
    // The when is exhaustive over PortraitSelectionMode. Its one branch makes border the
    // FixedSelectionMode that supplies the stroke width and color.
    val border = when (val mode = portraitItemViewConfiguration.portraitSelectionMode) {
      is PortraitSelectionMode.FixedSelectionMode -> mode
    }
    val itemSelectionView = View(binding.root.context)
    itemSelectionView.layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    )
    val shape = GradientDrawable().apply {
      setStroke(border.height, border.portraitColor)
      setShape(GradientDrawable.RECTANGLE)
      cornerRadius = itemSelectionView.context.resources.getDimension(portraitItemViewConfiguration.itemRadius)
    }
    itemSelectionView.background = shape
    // Any children the inflated layout put in the container are dropped, leaving only the border
    // view.
    binding.previewContainer.removeAllViews()
    binding.previewContainer.addView(itemSelectionView)
  }

  private fun setupPlaceholderView() {
    val itemContentLayout = binding.contentContainer
    itemContentLayout.removeAllViews()
    val itemContentView = View(binding.root.context)
    // Width and height are dimension resource IDs from the configuration, converted to whole
    // pixels, so the content area gets a fixed size.
    itemContentView.layoutParams = FrameLayout.LayoutParams(
      itemContentView.resources.getDimensionPixelSize(portraitItemViewConfiguration.itemWidth),
      itemContentView.resources.getDimensionPixelSize(portraitItemViewConfiguration.itemHeight)
    )
    itemContentLayout.addView(itemContentView)
  }

  fun bind(viewState: PlaceholderItemViewState) {
    // The icon is a local drawable resource and is the same on every bind, so it does not depend
    // on viewState.
    PicassoProvider.getPicasso().load(R.drawable.ic_none).into(binding.imagePreview)
    binding.model = viewState
    // Pushes the model to the views at once, so a recycled holder shows the new state in this
    // frame.
    binding.executePendingBindings()
  }

  companion object {
    fun create(
      parent: ViewGroup,
      portraitItemViewConfiguration: PortraitItemViewConfiguration,
      onItemClick: ((Int, PlaceholderItemViewState) -> Unit)?
    ): PortraitNoneViewHolder {
      val binding =
        ViewInflater.inflateBinding(parent, R.layout.item_portrait_none) as PreviewCardBindingBase
      return PortraitNoneViewHolder(
        binding,
        portraitItemViewConfiguration,
        onItemClick
      )
    }
  }
}

/*
 * Bottom control panel with three tabs, ratio, background and border, each showing its own
 * section. A tab click first notifies onImageFitSelectedTypeChanged and then rebinds the layout
 * with an ImageFitViewState for that type. That state decides which section is visible and which
 * tab is highlighted. The remaining methods pass state and listeners on to the child views held by
 * the binding: the aspect ratio list, the background texture view and the border scale view.
 * Picking an aspect ratio resets the border scale before the caller's ratio listener runs.
 */
package net.branera.imagefitlib.bottomcontroller.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ratioitems.AspectRatioItem
import app.background.LayoutIds
import app.background.R
import app.config.ImageTextureViewState
import app.config.TextureCategoryViewState
import app.databinding3.MainControlBinding
import backgrounditem.BackgroundDetailVisibilityListener
import app.support.inflateBindingAttached
import border.BorderScaleData
import filter.adjustitem.PositionedViewState
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import net.branera.imagefitlib.ImageFitFragmentSavedState
import net.branera.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundTextureSelectionView

class ImageFitCompoundView @JvmOverloads constructor(

        context: Context,

        attrs: AttributeSet? = null,

        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: MainControlBinding = inflateBindingAttached(LayoutIds.view_compound_image_fit) as MainControlBinding

    /**
     * Receives the tab type on every tab click, before the panel switches sections; if it is null,
     * the click only switches sections.
     */
    var onImageFitSelectedTypeChanged: ((ImageFitSelectedType) -> Unit)? = null

    init {
        binding.aspectRatioRecyclerView.excludeAspectRatios(AspectRatio.ASPECT_FREE)
        binding.aspectRatioLayout.setOnClickListener { onRatioClicked(this, it) }
        binding.backgroundLayout.setOnClickListener { onBackgroundClicked(this, it) }
        findViewById<View>(R.id.layoutBorder).setOnClickListener { onBorderClicked(this, it) }
    }

    companion object {
        private fun onRatioClicked(compound: ImageFitCompoundView, view: View) {
            // The ratio and background tabs build their state through factory methods, and the
            // border tab uses the constructor directly; all three produce the same kind of value.
            compound.onImageFitSelectedTypeChanged?.invoke(ImageFitSelectedType.RATIO)
            compound.binding.setViewModel(ImageFitViewState.createRatioState())
        }

        private fun onBackgroundClicked(compound: ImageFitCompoundView, view: View) {
            compound.onImageFitSelectedTypeChanged?.invoke(ImageFitSelectedType.BACKGROUND)
            compound.binding.setViewModel(ImageFitViewState.createBackgroundState())
        }

        private fun onBorderClicked(compound: ImageFitCompoundView, view: View) {
            compound.onImageFitSelectedTypeChanged?.invoke(ImageFitSelectedType.BORDER)
            compound.binding.setViewModel(ImageFitViewState(ImageFitSelectedType.BORDER))
        }

        /**
         * resetProgress calls updateScale, so the border scale listener fires with offset 0 before
         * the ratio listener gets the item.
         */
        private fun selectAspectRatio(compound: ImageFitCompoundView, listener: (AspectRatioItem) -> Unit, item: AspectRatioItem) {
            compound.binding.borderScaleView.resetProgress()
            listener.invoke(item)
        }
    }

    fun clearBackground() {
        binding.backgroundTextureView.refreshTextureSelection()
    }

    fun isBackgroundActive() = binding.backgroundTextureView.isTextureVisible()

    fun hideBackgroundDetail() {
        binding.backgroundTextureView.hideTextureSelection()
    }

    /**
     * Only the background texture view receives the saved state here; the tab and ratio selection
     * are applied separately through updateSelection.
     */
    fun restoreState(savedState: ImageFitFragmentSavedState) {

        binding.backgroundTextureView.restoreState(savedState)
    }

    /**
     * Selects a tab and a ratio without notifying onImageFitSelectedTypeChanged.
     */
    fun updateSelection(imageFitSelectedType: ImageFitSelectedType, aspectRatio: AspectRatio) {
        binding.setViewModel(ImageFitViewState(imageFitSelectedType))
        // Applies the new state now rather than at the next frame, so the ratio list already has
        // its new visibility when the selection is made.
        binding.executePendingBindings()
        binding.aspectRatioRecyclerView.selectAspectRatio(aspectRatio)
    }

    /**
     * This setter and the ones after it pass their argument unchanged to a child view of the
     * binding.
     */
    fun setCategoryViewState(categoryViewState: TextureCategoryViewState) {
        binding.backgroundTextureView.setCategory(categoryViewState)
    }

    fun setSelectedTextureItem(selectedTextureItemChangedEvent: PositionedViewState) {
        binding.backgroundTextureView.onSelectedTextureItemChanged(selectedTextureItemChangedEvent)
    }

    fun setTextureViewState(textureViewState: ImageTextureViewState) {
        binding.backgroundTextureView.setTextureViewState(textureViewState)
    }

    fun setAspectRatioListener(aspectRatioListener: (AspectRatioItem) -> Unit) {
        // Wraps the caller's listener so that every ratio pick first recentres the border scale.
        binding.aspectRatioRecyclerView.setItemSelectedListener { item: AspectRatioItem -> selectAspectRatio(this, aspectRatioListener, item) }
    }

    fun setBackgrounDetailVisibilityListener(backgroundDetailVisibilityListener: BackgroundDetailVisibilityListener) {
        binding.backgroundTextureView.setBackgroundDetailVisibilityListener(backgroundDetailVisibilityListener)
    }

    fun setBackgroundListener(backgroundTextureTextureSelectionListener: BackgroundTextureSelectionView.BackgroundTextureSelectionListener) {
        binding.backgroundTextureView.setBackgroundSelectionListener(backgroundTextureTextureSelectionListener)
    }

    fun setBorderScaleListener(borderScaleListener: (BorderScaleData) -> Unit) {
        binding.borderScaleView.setScaleChangeListener(borderScaleListener)
    }

}

/*
 * Shows a list of background options with detail panels for blur, color, gradient and texture, and
 * turns each choice into a typed callback on one listener. A tap on a list item goes through
 * dispatchViewState, which either reports the choice at once or passes it to the matching panel;
 * choices made in a panel come back through the on…Selected methods. Each reported choice ends in
 * notifyViewStateChanged, which calls the listener and then records the item as the current
 * selection. restoreState repeats the same path for a saved model.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import backgrounditem.BackgroundDetailVisibilityListener
import backgrounditem.BackgroundItemAdapter
import backgrounditem.BackgroundItemModel
import backgrounditem.BackgroundItems
import app.databinding3.BackgroundDetailBinding
import net.branera.imagefitlib.ImageFitFragmentSavedState
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurSelectionView
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionView
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionView
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureSelectionView
import app.background.LayoutIds
import app.config.ImageTextureViewState
import app.config.TextureCategoryViewState
import app.config.TextureSelection
import filter.adjustitem.PositionedViewState
import app.support.inflateBindingAttached

class BackgroundTextureSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The cast fails with ClassCastException if the inflated binding is of another type.
     */
    private val binding: BackgroundDetailBinding = inflateBindingAttached(LayoutIds.view_background_selection) as BackgroundDetailBinding

    private val viewStates: List<BackgroundItemModel> = createViewStates()
    private val adapter = BackgroundItemAdapter()
    /**
     * It is always assigned in init through setSelectedViewState, and the panel helpers pass it on
     * as the selection that was active before the tap.
     */
    private lateinit var currentSelectedViewState: BackgroundItemModel
    private var selectionListener: BackgroundTextureSelectionListener? = null

    init {
        binding.backgroundsRecyclerView.adapter = adapter
        adapter.setItems(viewStates)
        adapter.setOnViewStateClickListener { viewState, view -> onViewStateClicked(viewState, view) }
        // The second item is selected initially
        setSelectedViewState(viewStates[1])
        // Choices made inside a panel skip dispatchViewState and are reported directly.
        binding.colorSelectionView.setOnColorSelectedListener { colorViewState: BackgroundItemModel? -> this@BackgroundTextureSelectionView.onColorSelected(colorViewState) }
        binding.gradientSelectionView.setOnGradientSelectedListener { onGradientSelected(it) }
        binding.textureSelectionView.setOnTextureSelectedListener { textureViewState: BackgroundItemModel? -> this@BackgroundTextureSelectionView.onTextureSelected(textureViewState) }
        binding.blurSelectionView.setOnBlurChangedListener { onBlurChanged(it) }
    }

    fun onViewStateClicked(viewState: BackgroundItemModel, view: View) {
        dispatchViewState(viewState, view)
    }

    /**
     * A null state gives Unit, with no callback and no change to the selection.
     */
    fun onColorSelected(colorViewState: BackgroundItemModel?) =
        colorViewState?.let { notifyViewStateChanged(it) } ?: Unit

    fun onGradientSelected(gradientViewState: BackgroundItemModel?) =
        gradientViewState?.let { notifyViewStateChanged(it) } ?: Unit

    fun onTextureSelected(textureViewState: BackgroundItemModel?) =
        textureViewState?.let { notifyViewStateChanged(it) } ?: Unit

    fun onBlurChanged(blurAppState: BackgroundItemModel?) =
        blurAppState?.let { notifyViewStateChanged(it) } ?: Unit

    fun refreshTextureSelection() {
        if (binding.textureSelectionView.visibility == VISIBLE) {
            binding.textureSelectionView.onCancelClicked()
        }
    }

    private fun createViewStates(): List<BackgroundItemModel> {
        return BackgroundItems.createItems()
    }

    fun dispatchViewState(viewState: BackgroundItemModel, animateView: View?, animate: Boolean = true) {
        // Example: with a color item selected, a tap on blur reports the withModel item that
        // carries the blur panel's current BlurModel. A second tap then finds a BlurModel already
        // selected and opens the blur panel instead.
        when (viewState.model) {
            is BlurModel -> {
                // Blur already selected: open its detail; otherwise apply the current blur settings
                when (currentSelectedViewState.model) {
                    is BlurModel -> updateBlurSelection(viewState, animateView, animate)
                    else -> notifyViewStateChanged(viewState.withModel(model = binding.blurSelectionView.blurModel))
                }
            }

            is SingleColorModel -> {
                // Single color has no detail panel, so the tap is reported at once.
                notifyViewStateChanged(viewState)
            }

            is ColorModel -> {
                // Color, gradient and texture taps report nothing here; the panel gets the
                // previous and tapped items and reports a choice later through its own listener.
                updateColorSelection(viewState, animateView, animate)
            }

            is GradientModel -> {
                updateGradientSelection(viewState, animateView, animate)
            }

            is TextureSelection -> {
                updateTextureSelection(viewState, animateView, animate)
            }

            else -> {
                // Any other model type is ignored, with no callback and no change to the
                // selection.
                Unit
            }
        }
    }

    fun isTextureVisible(): Boolean = binding.textureSelectionView.visibility == VISIBLE

    fun hideTextureSelection() {
        binding.textureSelectionView.clearTextures()
    }

    /**
     * The listener runs before the selection changes, so currentSelectedViewState still holds the
     * previous item during the callback. With no listener set, the selection changes anyway.
     */
    private fun notifyViewStateChanged(viewState: BackgroundItemModel) {
        when (val model = viewState.model) {
            is BlurModel ->
                selectionListener?.onBlurChanged(model)

            is SingleColorModel ->
                selectionListener?.onSingleColorSelected(model)

            is ColorModel ->
                selectionListener?.onColorSelected(model)

            is GradientModel ->
                selectionListener?.onGradientSelected(model)

            is TextureSelection ->
                selectionListener?.onTextureSelected(model)

            else -> {
                Unit
            }
        }
        setSelectedViewState(viewState)
    }

    private fun updateBlurSelection(viewState: BackgroundItemModel, animateView: View?, animated: Boolean) {
        binding.blurSelectionView.setViewStates(currentSelectedViewState, viewState, animateView, animated)
    }

    private fun updateColorSelection(viewState: BackgroundItemModel, animateView: View?, animated: Boolean) {
        binding.colorSelectionView.setViewStates(currentSelectedViewState, viewState, animateView, animated)
    }

    fun setBackgroundDetailVisibilityListener(backgroundDetailVisibilityListener: BackgroundDetailVisibilityListener) {
        binding.gradientSelectionView.setBackgroundDetailVisibilityListener(backgroundDetailVisibilityListener)
        binding.colorSelectionView.setBackgroundDetailVisibilityListener(backgroundDetailVisibilityListener)
        binding.textureSelectionView.setBackgroundDetailVisibilityListener(backgroundDetailVisibilityListener)
        binding.blurSelectionView.setBackgroundDetailVisibilityListener(backgroundDetailVisibilityListener)
    }

    fun setBackgroundSelectionListener(backgroundTextureSelectionListener: BackgroundTextureSelectionListener) {
        this.selectionListener = backgroundTextureSelectionListener
    }

    private fun updateGradientSelection(viewState: BackgroundItemModel, animateView: View?, animated: Boolean) {
        binding.gradientSelectionView.setViewState(currentSelectedViewState, viewState, animateView, animated)
    }

    /**
     * Example: for a saved blur with the detail panel visible, the blur item gets the saved model
     * and is reported and selected. dispatchViewState then finds a BlurModel already selected and
     * opens the blur panel with no animateView.
     */
    fun restoreState(savedState: ImageFitFragmentSavedState) {
        // indexOfFirst gives -1 when no item has the saved model class, and getOrNull(-1) is null,
        // so nothing is restored.
        val index = viewStates.indexOfFirst {
            it.model::class.java == savedState.backgroundModelSavedState.getModelClass()
        }
        viewStates.getOrNull(index)?.also { viewState ->
            if (index != -1) {
                // A null active model keeps the item's current model.
                savedState.backgroundModelSavedState.getActiveModel()?.also {
                    viewState.model = it
                }
                // This must run before dispatch, because it makes the item the current selection,
                // and the panel helpers then receive it as both the previous and the new item.
                notifyViewStateChanged(viewState)
                dispatchViewState(viewState, null, savedState.isDetailSelectionVisible)
            }
        }
    }

    private fun updateTextureSelection(viewState: BackgroundItemModel, animateView: View?, animated: Boolean) {
        binding.textureSelectionView.updateViewState(currentSelectedViewState, viewState, animateView, animated)
    }

    /**
     * Category, texture state and item-change events go straight to the texture panel; this view
     * keeps no copy of them.
     */
    fun setCategory(categoryViewState: TextureCategoryViewState) {
        binding.textureSelectionView.bindCategoryViewState(categoryViewState)
    }

    /**
     * Matches by key rather than by identity: every item whose key matches gets isSelected true,
     * all others false, and the whole list goes to the adapter again.
     */
    private fun setSelectedViewState(viewState: BackgroundItemModel) {
        currentSelectedViewState = viewState
        viewStates.forEach {
            it.isSelected = it.key == viewState.key
        }
        adapter.setItems(viewStates)
    }

    fun onSelectedTextureItemChanged(selectedTextureItemChangedEvent: PositionedViewState) {
        binding.textureSelectionView.onTextureItemChanged(selectedTextureItemChangedEvent)
    }

    fun setTextureViewState(textureViewState: ImageTextureViewState) {
        binding.textureSelectionView.bindTextureViewState(textureViewState)
    }

    /**
     * There is one callback per model type, and notifyViewStateChanged calls only the one that
     * matches each reported model.
     */
    interface BackgroundTextureSelectionListener {
        fun onBlurChanged(blurModel: BlurModel)
        fun onGradientSelected(gradientModel: GradientModel)
        fun onTextureSelected(textureSelection: TextureSelection)
        fun onSingleColorSelected(singleColorModel: SingleColorModel)
        fun onColorSelected(colorModel: ColorModel)
    }
}

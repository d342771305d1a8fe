/*
 * A FrameLayout that lists colour items from PortraitItemFactory in a recycler and slides
 * vertically in and out. Selection and enabled state live on the colorItems list: each method
 * changes the items' flags and then hands the whole list back to the adapter. Taps and selectColor
 * report the chosen PortraitColor through onColorChanged, but selectItem and selectFirstItem do
 * not. Sliding needs a laid-out height: onSizeChanged stores it, and slideIn/slideOut animate
 * translationY from the current position while alpha fades with distance.
 */
package net.branera.portraitlib.view.portrait.selection.color

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import portrait.LayoutRes

import portrait.binding.RecyclerBindingBase

import app.colorpicker3.ColorPickerAdapter
import app.colorpicker3.ColorPickerItemViewState
import app.colorpicker3.PortraitItemFactory

import net.branera.segmentationuilib.ViewSlideState
import net.branera.portraitlib.view.portrait.japper.PortraitColor

class ColorSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: RecyclerBindingBase

    /**
     * setSlidedIn can change this before layout, and onSizeChanged reads it to place the view.
     */
    private var slideState = ViewSlideState.SLIDED_OUT
    private var slideDistance = 0f
    /**
     * Tracks the last applied offset so a reversed slide starts where the running one left off.
     */
    private var currentTranslation = 0f

    private val slideAnimator: ValueAnimator

    var onColorChanged: ((PortraitColor) -> Unit)? = null

    private val colorItems: List<ColorPickerItemViewState>
    private val adapter: ColorPickerAdapter

    init {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.layout_portrait_color_selection, this, true)

        // Created with no values; setFloatValues gives the start and end before each start().
        slideAnimator = ValueAnimator.ofFloat().apply {
            duration = 200L
            addUpdateListener { animation -> applyAnimationValues(animation) }
        }

        // Must not be empty, since item 0 is selected here and in selectFirstItem.
        colorItems = PortraitItemFactory.INSTANCE.getItems()

        adapter = ColorPickerAdapter()
        binding.recyclerView.adapter = adapter

        adapter.setItems(colorItems)
        adapter.setOnItemClickListener {
            onColorItemSelected(it)
        }
        // This first selection does not invoke onColorChanged.
        selectItem(colorItems[0])
    }

    private fun onColorItemSelected(colorPickerItemViewState: ColorPickerItemViewState) {
        selectItem(colorPickerItemViewState)
        onColorChanged?.invoke(colorPickerItemViewState.portraitColor)
    }

    private fun applyAnimationValues(animator: ValueAnimator) {
        currentTranslation = animator.animatedValue as Float
        translationY = animator.animatedValue as Float
        // Example: slideDistance 200 and value 50 give alpha 0.75; at 200 the view is fully
        // transparent.
        alpha = 1f - animator.animatedValue as Float / slideDistance
    }

    fun selectFirstItem() {
        selectItem(colorItems[0])
    }

    fun selectItem(selectedItem: ColorPickerItemViewState) {
        colorItems.forEach {
            // Matches by portraitColor, so every item with an equal colour is marked selected.
            it.isSelected = it.portraitColor == selectedItem.portraitColor
        }
        adapter.setItems(colorItems)
    }

    /** Deselects every colour, e.g. when a portrait image is chosen instead. */
    fun clearSelection() {
        colorItems.forEach { it.isSelected = false }
        adapter.setItems(colorItems)
    }

    fun setSlidedIn(slidedIn: Boolean) {
        // Only records the state and starts no animation; the view moves on the next onSizeChanged
        // or slide call.
        this.slideState = if (slidedIn) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The full height is the travel distance, so a slid-out view sits just below its own
        // bounds.
        slideDistance = h.toFloat()
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = slideDistance
            currentTranslation = slideDistance
        }
    }

    fun slideIn() {
        // Before the first layout the distance is 0, so the call is ignored.
        if (slideDistance == 0f) {
            return
        }
        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true
            slideAnimator.setFloatValues(currentTranslation, 0f)
            slideAnimator.start()
        }
    }

    fun slideOut() {
        if (slideDistance == 0f) {
            return
        }
        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = false
            slideAnimator.setFloatValues(currentTranslation, slideDistance)
            slideAnimator.start()
        }
    }

    fun selectColor(color: PortraitColor) {
        // An unknown colour changes nothing and fires no callback.
        colorItems.firstOrNull { it.portraitColor == color }?.let {
            selectItem(it)
            onColorChanged?.invoke(it.portraitColor)
        }
    }

    fun setColorPickingEnabled(enabled: Boolean) {
        // Changes only the selectable flag, so the current selection is kept.
        colorItems.forEach { it.selectable = enabled }
        adapter.setItems(colorItems)
    }
}

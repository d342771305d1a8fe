/*
 * A FrameLayout that inflates the color-selection layout, fills its recycler with items from
 * ColorPickerItemsFactory, and marks items selected by matching their dripColor. A user tap goes
 * through onColorItemSelected, while selectColor is the programmatic path; both go through
 * selectItem and then notify onColorChanged. The panel slides vertically between translationY 0
 * (shown) and its measured height (hidden), and fades alpha with the offset. onSizeChanged must
 * supply a nonzero height before slideIn or slideOut will do anything.
 */
package net.branera.imagedriplib.view.drip.colorpicker

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.colorpicker.ColorPickerAdapter
import app.colorpicker.ColorPickerItemViewState
import colorpicker.ColorPickerItemsFactory
import app.ui.item.RecyclerBinding
import app.drip.LayoutResources
import net.branera.segmentationuilib.ViewFadeState
import net.branera.segmentationuilib.ViewSlideState

class ColorPickerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The Boolean is true for user taps (onColorItemSelected) and false for programmatic
     * selectColor calls.
     */
    var onColorChanged: ((DripColor, Boolean) -> Unit)? = null
    private val adapter: ColorPickerAdapter
    private val colorItems: MutableList<ColorPickerItemViewState>

    private val binding: RecyclerBinding

    private var fadeState = ViewFadeState.FADED_IN
    private var fadeAlpha = 1f
    private val fadeAnimator = ValueAnimator.ofFloat().also { animator ->
        animator.addUpdateListener { onFadeUpdate(it) }
    }

    /**
     * Starts SLIDED_OUT, so onSizeChanged parks the view one full height below its laid-out
     * position.
     */
    private var slideState = ViewSlideState.SLIDED_OUT
    private val slideAnimator = ValueAnimator.ofFloat().also { animator ->
        animator.duration = 200
        animator.addUpdateListener { onSlideUpdate(it) }
    }
    private var slideOffset = 0f
    /**
     * The last measured height in pixels; it stays 0 until onSizeChanged runs, and slideIn and
     * slideOut return early while it is 0.
     */
    private var height = 0f
    var onDoneClicked: (() -> Unit)? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutResources.layout_color_selection,
            this,
            true
        )

        colorItems = ColorPickerItemsFactory.create()
        adapter = ColorPickerAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setItems(colorItems)
        adapter.setColorSelectListener { onColorItemSelected(it) }
        binding.iconView.setOnClickListener { onDoneClick(it) }
        // Requires the factory to return at least one item, or this index throws.
        selectItem(colorItems[0])
    }

    private fun onColorItemSelected(item: ColorPickerItemViewState) {
        selectItem(item)
        onColorChanged?.invoke(item.dripColor, true)
    }

    private fun onDoneClick(view: View) {
        onDoneClicked?.invoke()
    }

    private fun onFadeUpdate(animation: ValueAnimator) {
        fadeAlpha = animation.animatedValue as Float
        alpha = fadeAlpha
    }

    private fun onSlideUpdate(animation: ValueAnimator) {
        // The offset runs from 0 (shown) to height (hidden), so with a height of 400 an offset of
        // 100 gives an alpha of 0.75.
        slideOffset = animation.animatedValue as Float
        translationY = slideOffset
        // Fades out as the view slides down towards its full height
        alpha = 1f - slideOffset / height
    }

    fun selectFirst() {
        selectItem(colorItems[0])
    }

    /**
     * Matching uses DripColor.equals, which compares all four fields. Every equal item is selected
     * and all others are cleared; if several match, the scroll goes to the last of them. If none
     * match, every item is deselected and no scroll happens.
     */
    fun selectItem(item: ColorPickerItemViewState) {
        var selectedIndex = -1
        colorItems.forEachIndexed { index, colorItem ->
            colorItem.setSelected(colorItem.dripColor == item.dripColor)
            if (colorItem.isSelected()) {
                selectedIndex = index
            }
        }

        if (selectedIndex != -1) {
            binding.recyclerView.smoothScrollToPosition(selectedIndex)
        }
        // Resubmits the same mutable list so the adapter redraws the changed selection flags.
        adapter.setItems(colorItems)
    }

    fun slideIn() {
        // Until the view is measured, the hidden target offset would be 0.
        if (height == 0f) return
        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            // The view is clickable only while it is shown.
            isClickable = true
            // Animating from the current offset lets a reversal during a running slide continue
            // from where the view is.
            slideAnimator.setFloatValues(slideOffset, 0f)
            slideAnimator.start()
        }
    }

    fun slideOut() {
        if (height == 0f) return
        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = false
            slideAnimator.setFloatValues(slideOffset, height)
            slideAnimator.start()
        }
    }

    fun selectColor(color: DripColor) {

        // Does nothing, and sends no callback, when no item equals the color.
        val item = colorItems.firstOrNull { it.dripColor == color }
        if (item != null) {
            selectItem(item)
            onColorChanged?.invoke(item.dripColor, false)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h.toFloat()
        // Only a hidden panel is repositioned; a shown panel keeps translationY 0 across resizes.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = height
            slideOffset = height
        }
    }

    /**
     * Toggles selectability on every item without changing which one is selected.
     */
    fun setColorPickingEnabled(enabled: Boolean) {
        colorItems.forEach { colorItem ->
            colorItem.setSelectable(enabled)
        }
        adapter.setItems(colorItems)
    }
}

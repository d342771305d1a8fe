/*
 * Hosts a sliding edit panel that holds a list of sketch items and a progress controller, and
 * relays their changes to the owner through optional callbacks. bindMode picks the item list and
 * controller tabs for a mode and selects the first item. Later taps arrive through
 * onItemStateChanged, which moves the selection and notifies the owner. Selection is kept both in
 * selectedIndex and in each item's isSelected flag, and the adapter is given the old and new
 * index. showView slides the panel in with an animator whose range is set by onSizeChanged.
 */
package net.branera.imagesketchlib.editview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.progress.ProgressControllerTabItem
import app.progress.ProgressViewState
import app.progress.SketchControls
import app.sketch.LayoutRes
import app.sketch.SelectedSketchModeState
import app.sketch2.SketchItemBuilder
import app.sketch3.SketchItemAdapter
import app.sketch3.SketchModeLists
import app.util2.isValidIndex
import binding.ProgressControllerBinding
import app.sketchmodel.ColorItemModel
import app.sketchmodel.PageItemModel
import app.sketchmodel.SketchItemViewState
import net.branera.imagesketchlib.SketchMode
import net.branera.imagesketchlib.colorview.SketchColorType

class SketchEditView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private val binding = DataBindingUtil.inflate<ProgressControllerBinding>(
        LayoutInflater.from(context), LayoutRes.layout_sketch_edit, this, true
    )

    var onSketchItemViewStateChangeListener: ((SketchItemViewState) -> Unit)? = null
    var onProgressViewStateChangeListener: ((ProgressViewState) -> Unit)? = null
    var onSketchEditViewHideListener: (() -> Unit)? = null

    private val adapter = SketchItemAdapter()
    /**
     * -1 means nothing is selected; otherwise this indexes items, and it must be reset whenever
     * items is replaced.
     */
    private var selectedIndex = -1

    private var items: List<SketchItemViewState> = mutableListOf()

    /**
     * Animates translationY; its start and end values are filled in by onSizeChanged.
     */
    private val animator = ValueAnimator.ofFloat().apply {
        duration = 250L
        addUpdateListener(::onAnimationUpdate)
    }

    init {
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        adapter.setListener(::onItemStateChanged)
        binding.controllerLayout.onProgressViewStateChangeListener = ::onProgressStateChanged
        binding.backButton.setOnClickListener(::onHideClick)
    }

    // Checks if the view is within the user visibility.
    fun isShownToUser(): Boolean = this.visibility == View.VISIBLE
    fun hideView() {
        // INVISIBLE rather than GONE keeps the view laid out, so its height, and with it the
        // slide-in range, stays known.
        visibility = View.INVISIBLE
    }

    fun showView() {
        visibility = View.VISIBLE
        animator.start()
    }

    fun hideAndNotify() {
        hideView()
        onSketchEditViewHideListener?.invoke()
    }

    /**
     * Expects index to be -1 or valid in items. The previous item is unflagged before the new one
     * is flagged, and the adapter receives both indices before selectedIndex moves on.
     */
    fun selectItem(index: Int) {
        // ðŸ”¹ Atualiza o item antigo (desseleciona)
        if (selectedIndex != -1) items[selectedIndex].isSelected = false

        // ðŸ”¹ Seleciona o novo
        if (index != -1) items[index].isSelected = true

        adapter.replaceItemsAndNotify(items, selectedIndex, index)
        selectedIndex = index
    }

    private fun onItemStateChanged(itemViewState: SketchItemViewState) {
        // The item's position field is used as its index in items.
        selectItem(itemViewState.position)
        onSketchItemViewStateChangeListener?.invoke(itemViewState)
    }

    private fun onProgressStateChanged(progressViewState: ProgressViewState) {
        onProgressViewStateChangeListener?.invoke(progressViewState)
    }

    /**
     * Describes the selected color item as text, or returns null when nothing is selected or the
     * item is not a color. Two values are joined with " # ", so a double color with A and B gives
     * "A # B".
     */
    val selectedColorStr: String? get() {
        return if (selectedIndex == -1 || !items.isValidIndex(selectedIndex)) null
        else if (items[selectedIndex] !is ColorItemModel) null
        else (items[selectedIndex] as ColorItemModel).let {
            when (it.colorModel.colorType) {
                SketchColorType.COLOR_SINGLE -> it.colorModel.firstColor
                SketchColorType.COLOR_DOUBLE -> it.colorModel.firstColor + " # " + it.colorModel.secondColor

                SketchColorType.COLOR_SINGLE_GRADIENT -> {
                    it.colorModel.gradient.toString()
                }

                SketchColorType.COLOR_ONLY_TOP_GRADIENT -> {
                    it.colorModel.firstColor + " # " + it.colorModel.gradient
                }
            }
        }
    }

    /**
     * Returns the image of the selected page item, or null when nothing is selected or the item is
     * of any other type.
     */
    val selectedBackgroundUrl: String? get() {
        return if (selectedIndex == -1 || !items.isValidIndex(selectedIndex)) null
        else if (items[selectedIndex] !is PageItemModel) null
        else (items[selectedIndex] as PageItemModel).imageItem
    }

    private fun onHideClick(view: View?) {
        hideView()
        onSketchEditViewHideListener?.invoke()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Slide in from the view's current height.
        animator.setFloatValues(h.toFloat(), 0F)
    }

    /**
     * Moves from the view's height down to 0 over 250 ms, so the panel enters from below its
     * resting place.
     */
    private fun onAnimationUpdate(animator: ValueAnimator) {
        translationY = animator.animatedValue as Float
    }

    fun bindMode(selectedSketchModeState: SelectedSketchModeState) {
        // Reset before the new list is assigned, so selectItem does not clear a flag using an
        // index from the old list.
        selectedIndex = -1

        items = getItemsForMode(selectedSketchModeState)
        // An empty list selects nothing, which leaves selectedIndex at -1 and fires no callback.
        items.firstOrNull()?.let {
            it.position = 0
            selectItem(0)
            onSketchItemViewStateChangeListener?.invoke(it)
        }

        adapter.setItems(items)

        binding.recyclerView.scrollToPosition(0)

        binding.controllerLayout.update(selectedSketchModeState, getBackgroundItems(selectedSketchModeState))

    }

    fun getItemsForMode(state: SelectedSketchModeState): List<SketchItemViewState> {
        // Three modes share the default list, and an unrecognised mode yields an empty list.
        return when (state.sketchMode) {
            SketchMode.SKETCH_SINGLE -> SketchModeLists.getDefaultItems()
            SketchMode.SKETCH_DOUBLE -> SketchModeLists.getDefaultItems()
            SketchMode.SKETCH_FLIP -> SketchModeLists.getDefaultItems()
            SketchMode.SKETCH_SINGLE_BG -> SketchItemBuilder.buildItems()
            SketchMode.SKETCH_BG -> SketchModeLists.getBackgroundItems()
            SketchMode.SKETCH_GLITCH -> SketchModeLists.getGlitchItems()
            SketchMode.SKETCH_GLOW -> SketchModeLists.getGlowItems()
            else -> mutableListOf()
        }
    }

    fun getBackgroundItems(state: SelectedSketchModeState): List<ProgressControllerTabItem> {
        // Unrecognised modes fall back to the black and white controls.
        return when (state.sketchMode) {
            SketchMode.SKETCH_SINGLE -> SketchControls.getBlackWhiteControls()
            SketchMode.SKETCH_DOUBLE -> SketchControls.getBlackWhiteControls()
            SketchMode.SKETCH_FLIP -> SketchControls.getBlackWhiteControls()
            SketchMode.SKETCH_SINGLE_BG -> SketchControls.getBasicControls()
            SketchMode.SKETCH_BG -> SketchControls.getBasicControls()
            SketchMode.SKETCH_GLITCH -> SketchControls.getGlitchControls()
            SketchMode.SKETCH_GLOW -> SketchControls.getBlackWhiteControls()
            else -> SketchControls.getBlackWhiteControls()
        }
    }

    fun updateBackgroundSelection(selectedItem: PageItemModel) {
        // Ignores items without a valid position, and items whose slot holds another item type.
        if (selectedItem.position == -1) return
        else if (!items.isValidIndex(selectedItem.position)) return
        else if (items[selectedItem.position] !is PageItemModel) return

        val oldState = items[selectedItem.position] as PageItemModel
        // Copies only backgroundData into the stored item and refreshes that row, passing -1 as
        // the old index; selectedIndex is left unchanged.
        oldState.backgroundData = selectedItem.backgroundData

        adapter.replaceItemsAndNotify(items, -1, selectedItem.position)
    }
}

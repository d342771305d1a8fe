/*
 * Provides a panel listing the palette colours in a RecyclerView, with apply and cancel buttons.
 * setViewStates saves the state to restore on cancel and the state to build on, marks the matching
 * colour or clears the marks and scrolls to the start, and can reveal the panel from a clicked
 * item. Picking a colour marks it, puts its ColorModel into confirmState and reports that at once.
 * Confirm reports again only if a colour was picked since the last setViewStates, while cancel
 * always reports the saved state. The selection flags live on one list of items, which is passed
 * to the adapter again after every change.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import colorlist.ColorListItemViewState
import colorlist.ColorListAdapter
import colorlist.ColorPalette
import app.databinding3.ColorListBinding
import backgrounditem.BackgroundDetailVisibilityListener
import backgrounditem.BackgroundItemModel
import app.graphics.locationInWindow
import app.background.LayoutIds
import app.support.hide
import app.support.inflateBindingAttached
import app.support.show
import kotlin.math.hypot

class ColorSelectionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Reset to false by setViewStates and set to true by a pick; confirm checks it to skip
     * reporting when nothing was picked.
     */
    private var selectionChanged = false
    private var onColorSelected: ((BackgroundItemModel?) -> Unit)? = null
    private var visibilityListener: BackgroundDetailVisibilityListener? = null
    /**
     * Null until setViewStates runs, so a pick before then reports null.
     */
    private var confirmState: BackgroundItemModel? = null
    private var cancelState: BackgroundItemModel? = null

    private val binding = inflateBindingAttached(LayoutIds.view_color_selection) as ColorListBinding
    private var revealCenter: Point? = null
    /**
     * Built once; the selection flags on these same objects are changed in place and never
     * replaced.
     */
    private val colorItems: List<ColorListItemViewState> = createColorItems()
    private val adapter = ColorListAdapter()

    init {
        binding.colorsRecyclerView.adapter = adapter
        adapter.replaceColors(colorItems)
        adapter.setOnColorClickListener(this::onColorPicked)
        binding.applyButton.setOnClickListener(this::onConfirmClick)
        binding.cancelButton.setOnClickListener(this::onCancelClick)
        setOnKeyListener(this::onKeyBack)
    }

    /**
     * The item is marked first, then the state is rebuilt, and only then is the listener called.
     */
    private fun onColorPicked(item: ColorListItemViewState) {
        selectionChanged = true

        selectItem(item)

        confirmState = confirmState?.withModel(item.colorModel)
        onColorSelected?.invoke(confirmState)
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        confirm()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        cancel()
    }

    private fun onKeyBack(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Both the down and up back events are consumed, but only the down event cancels, and only
        // when the panel is visible.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (visibility == View.VISIBLE) cancel()
            true
        } else {
            false
        }
    }

    fun confirm() {
        // When no colour was picked since setViewStates, no state is reported on confirm.
        if (selectionChanged) {
            onColorSelected?.invoke(confirmState)
        }
        animateExit()
        visibilityListener?.onDetailHidden()
    }

    fun cancel() {
        // The saved state is reported even when nothing was picked.
        onColorSelected?.invoke(cancelState)
        animateExit()
        visibilityListener?.onDetailHidden()
    }

    fun createColorItems(): List<ColorListItemViewState> {
        // Makes one item per palette entry, in palette order.
        return ColorPalette.colors.map { ColorListItemViewState(it) }
    }

    // Collapses this view towards the reveal centre, then hides it
    fun animateExit() {
        // The end radius is the diagonal, so the circle starts out covering the whole view.
        val endRadius = hypot(measuredWidth.toDouble(), measuredHeight.toDouble()).toFloat()
        ViewAnimationUtils.createCircularReveal(this, revealCenter?.x ?: 0, revealCenter?.y ?: 0, endRadius, 0f)
            .setDuration(300)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) = Unit
                    override fun onAnimationCancel(animation: Animator?) = Unit
                    override fun onAnimationStart(animation: Animator?) = Unit

                    // Unlike the blur panel, there is no end callback; the view is only hidden.
                    override fun onAnimationEnd(animation: Animator?) {
                        this@ColorSelectionView.hide()
                    }

                })
            }.start()
    }

    fun scrollToStart() {
        // If the RecyclerView has no layout manager yet, nothing scrolls.
        binding.colorsRecyclerView.layoutManager?.scrollToPosition(0)
    }

    fun clearSelection() {
        colorItems.forEach { it.isSelected = false }
        adapter.replaceColors(colorItems)
    }

    fun setViewStates(
            currentViewState: BackgroundItemModel,
            newViewState: BackgroundItemModel,
            clickedItemView: View?,
            reveal: Boolean) {
        // Reset first, so confirming a panel that was reopened without a pick reports nothing.
        selectionChanged = false
        cancelState = currentViewState
        confirmState = newViewState
        val model = currentViewState.model
        // A colour state marks the matching item without scrolling. Any other model clears every
        // mark and scrolls back to the first colour.
        if (model is ColorModel) {
            selectColor(model)
        } else {
            clearSelection()
            scrollToStart()
        }
        // When reveal is false, only the states and the marks are updated; the panel is not shown
        // and gets no focus.
        if (!reveal) {
            return
        }

        revealFromView(clickedItemView)

        visibilityListener?.onDetailShown()

        // Makes the view focusable so onKeyBack receives the back key.
        isFocusableInTouchMode = true
        requestFocus()
    }

    // Shows this view with a circular reveal centred on the clicked item, if any
    fun revealFromView(clickedItemView: View?) {
        if (clickedItemView != null) {
            val endRadius = hypot(measuredWidth.toDouble(), measuredHeight.toDouble()).toFloat()

            val itemLocation = clickedItemView.locationInWindow()
            val selfLocation = this.locationInWindow()
            // This is the clicked item's centre in this view's coordinates: its window position
            // plus half its size, minus this view's window position.
            val coordinates = Point(itemLocation.x + clickedItemView.measuredWidth / 2 - selfLocation.x, itemLocation.y + clickedItemView.measuredHeight / 2 - selfLocation.y)
            revealCenter = coordinates

            // Depends on the measured size; show() runs before start, so the view is visible as
            // the circle grows.
            ViewAnimationUtils.createCircularReveal(this, revealCenter!!.x, revealCenter!!.y, 0f, endRadius)
                .setDuration(300)
                .apply {
                    show()
                }
                .start()
        } else {
            // When there is no item, the panel is shown at once, and the previous revealCenter is
            // kept for the exit.
            show()
        }
    }

    fun selectColor(model: ColorModel) {
        colorItems.forEach {
            // Compares with ColorModel.equals, so an item matches only if its hex string is
            // identical; if no item matches, every item ends up unmarked.
            it.isSelected = it.colorModel == model
        }
        adapter.replaceColors(colorItems)
    }

    fun selectItem(item: ColorListItemViewState) {
        colorItems.forEach {
            // Marks each item equal to the picked one and clears the mark on all others.
            it.isSelected = it == item
        }
        adapter.replaceColors(colorItems)
    }

    fun setOnColorSelectedListener(onColorSelected: (BackgroundItemModel?) -> Unit) {
        this.onColorSelected = onColorSelected
    }

    fun setBackgroundDetailVisibilityListener(backgroundDetailVisibilityListener: BackgroundDetailVisibilityListener) {
        this.visibilityListener = backgroundDetailVisibilityListener
    }
}

/*
 * A FrameLayout that shows a list of portrait items through a data-bound layout and a
 * PortraitItemAdapter, and slides itself vertically in and out of view. Clicks from the adapter
 * are passed on to every registered listener. Selection and view-state events from outside go into
 * the binding model and the adapter. The slide works from three fields: onSizeChanged records the
 * height and, while the state is slid out, moves the view one full height down. slideIn and
 * slideOut then animate translationY from the current offset, and both do nothing until a height
 * is known.
 */
package net.branera.portraitlib.view.portrait.selection.portrait

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator

import portrait.binding.PortraitListBindingBase
import app.portrait.editor.ImagePortraitViewState
import portrait.ColorRes
import portrait.LayoutRes
import selection.PortraitItemAdapter
import app.item.PortraitItemViewState
import app.portrait3.PortraitLayoutState

import net.branera.segmentationuilib.ViewFadeState
import net.branera.segmentationuilib.ViewSlideState

class ImagePortraitSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
     */
    private val binding: PortraitListBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutRes.layout_portrait_selection,
        this,
        true
    )

    private val adapter: PortraitItemAdapter
    /**
     * Listeners are called in the order they were added; addItemClickListener skips any listener
     * that is already in the list.
     */
    private val itemClickListeners = arrayListOf<(Int, PortraitItemViewState) -> Unit>()

    private var fadeAlpha = 1f
    private var fadeState = ViewFadeState.FADED_IN
    private var fadeAnimator = ValueAnimator.ofFloat().apply {
        addUpdateListener { onFadeAnimationUpdate(it) }
    }

    /**
     * Stays 0 until the first onSizeChanged; slideIn and slideOut return early while it is 0, so
     * the slide animation never divides by a zero height.
     */
    private var viewHeight = 0f
    /**
     * Starts as slid out, so the first size change moves the view below its own bounds.
     */
    private var slideState = ViewSlideState.SLIDED_OUT
    /**
     * Holds the current translationY, so an animation that starts mid-slide continues from where
     * the view is instead of jumping.
     */
    private var slideOffset = 0f
    /**
     * Each slide runs for 200 ms, whatever distance is left.
     */
    private var slideAnimator = ValueAnimator.ofFloat().apply {
        duration = 200
        addUpdateListener { onSlideAnimationUpdate(it) }
    }

    init {
        adapter = PortraitItemAdapter(
            PortraitItemViewConfiguration(
                portraitSelectionMode = PortraitSelectionMode.FixedSelectionMode(
                    portraitColor = ContextCompat.getColor(context, ColorRes.portraitColor)
                )
            )
        )
        binding.recyclerView.adapter = adapter

        // Adapter clicks reach outside callers only through notifyItemClicked, which fans them out
        // to the listener list.
        adapter.setItemClickListener(this::notifyItemClicked)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun onFadeAnimationUpdate(animator: ValueAnimator) {
        fadeAlpha = animator.animatedValue as Float
        alpha = animator.animatedValue as Float
    }

    /**
     * Offset and alpha move together: with viewHeight 400, an offset of 100 gives alpha 0.75, an
     * offset of 400 gives 0, and an offset of 0 gives 1.
     */
    private fun onSlideAnimationUpdate(animator: ValueAnimator) {
        slideOffset = animator.animatedValue as Float
        translationY = animator.animatedValue as Float

        // Fades out as the view slides down by its own height
        val alphaFactor = (animator.animatedValue as Float) / viewHeight
        alpha = 1f - alphaFactor
    }

    fun addItemClickListener(itemClickedListener: (Int, PortraitItemViewState) -> Unit) {
        if (!itemClickListeners.contains(itemClickedListener)) {
            itemClickListeners.add(itemClickedListener)
        }
    }

    private fun notifyItemClicked(position: Int, viewState: PortraitItemViewState) {
        itemClickListeners.forEach {
            it.invoke(position, viewState)
        }
    }

    /**
     * Only sets the flag, with no animation and no change to translationY; the next onSizeChanged
     * uses it, and a later slideIn after setSlidedIn(true) does nothing.
     */
    fun setSlidedIn(slidedIn: Boolean) {
        slideState = if (slidedIn) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    /**
     * Returns the last event passed to onSelectedItemChanged, or null before the first one.
     */
    fun getSelectedItemViewState(): PortraitLayoutState? {
        return binding.model
    }

    fun slideIn() {
        if (viewHeight == 0f) return

        // Only starts when the view is slid out, so repeated calls while sliding in do not restart
        // the animation; the view becomes clickable at once, not when the animation ends.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            this.isClickable = true
            slideAnimator.setFloatValues(slideOffset, 0f)
            slideAnimator.start()
        }
    }

    fun slideOut() {
        if (viewHeight == 0f) return

        // Mirror of slideIn: it animates down to one full height and stops the view from being
        // clickable straight away.
        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            this.isClickable = false
            slideAnimator.setFloatValues(slideOffset, viewHeight)
            slideAnimator.start()
        }
    }

    /**
     * The event is stored as the binding model, and its row and column go to the adapter; the list
     * only scrolls, using rowIndex as the adapter position, when the event is marked as selected.
     */
    fun onSelectedItemChanged(selectedPortraitItemChangedEvent: PortraitLayoutState) {
        binding.model = selectedPortraitItemChangedEvent
        adapter.updateSelectedItem(
            selectedPortraitItemChangedEvent.viewState.viewStateListPortrait,
            selectedPortraitItemChangedEvent.rowIndex,
            selectedPortraitItemChangedEvent.columnIndex
        )

        if (selectedPortraitItemChangedEvent.isSelected) {
            binding.recyclerView.scrollToPosition(selectedPortraitItemChangedEvent.rowIndex)
        }
    }

    fun onPortraitViewStateChanged(portraitViewState: ImagePortraitViewState) {
        adapter.updateViewStates(
            portraitViewState.viewStateListPortrait,
            portraitViewState.changedPosition
        )
    }

    /**
     * When the view is slid in, a size change leaves translationY as it is; only the slid-out
     * position follows the new height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()

        if (slideState == ViewSlideState.SLIDED_OUT) {
            this.translationY = viewHeight
            slideOffset = viewHeight
        }
    }

    /**
     * Replaces the configuration that init gave the adapter.
     */
    fun setItemViewConfiguration(itemViewConfiguration: PortraitItemViewConfiguration) {
        adapter.setConfiguration(itemViewConfiguration)
    }

}

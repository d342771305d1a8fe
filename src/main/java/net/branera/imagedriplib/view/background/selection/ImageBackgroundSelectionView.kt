/*
 * A LinearLayout that inflates a data-bound background list, feeds the list through a
 * BackgroundAdapter, and slides itself vertically. Adapter clicks fan out to every registered
 * listener, and the back button reports whether the bound model's item is active.
 * onSelectedBackgroundItemChanged rebinds the model and reloads the list with a scroll, while
 * onBackgroundViewStateChanged only replaces the items. Sliding needs the height captured in
 * onSizeChanged: until then slideIn and slideOut do nothing. currentTranslation records where the
 * last frame left the view, so a reversed slide starts from that point.
 */
package net.branera.imagedriplib.view.background.selection

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator

import app.backgrounds.BackgroundViewState
import app.backgroundtab.BackgroundTabViewState
import app.ui.item.BackgroundListBinding
import app.drip.ColorResources
import app.drip.LayoutResources

import background2.BackgroundAdapter
import background2.BackgroundItemViewState

import net.branera.segmentationuilib.ViewFadeState
import net.branera.segmentationuilib.ViewSlideState

class ImageBackgroundSelectionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with attach true makes the layout a child of this view.
     */
    private val binding: BackgroundListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutResources.drip_layout_background_selection,
        this,
        true
    )

    /**
     * The default configuration overrides only the stroke color; setItemViewConfiguration hands
     * the adapter a different one later.
     */
    private val adapter = BackgroundAdapter(
        BackgroundItemViewConfiguration(
            backgroundSelectionMode = BackgroundSelectionMode.Stroke(
                ContextCompat.getColor(context, ColorResources.zenlaNiaColor)
            )
        )
    )
    private val itemClickedListeners: ArrayList<(Int, BackgroundItemViewState) -> Unit> = ArrayList()
    /**
     * Stays 0 until the first size change, and slideIn and slideOut return early while it is 0.
     */
    private var slideHeight = 0f
    /**
     * The next slide animation starts here, so a slide that interrupts another does not jump.
     */
    private var currentTranslation = 0f
    private var currentAlpha = 1f
    var onColorViewClicked: ((isColorPicker: Boolean) -> Unit)? = null

    private var fadeState = ViewFadeState.FADED_IN
    private var fadeAnimator = ValueAnimator.ofFloat()
    private var slideState = ViewSlideState.SLIDED_OUT
    /**
     * Animates translationY over 200 ms, and onSlideUpdate also derives alpha from each frame.
     */
    private var slideAnimator = ValueAnimator.ofFloat().also {
        it.duration = 200
        it.addUpdateListener(this::onSlideUpdate)
    }

    init {
        binding.recyclerView.adapter = adapter
        adapter.setItemClickListener(::notifyItemClicked)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        fadeAnimator.addUpdateListener(this::onFadeUpdate)

        binding.backButton.setOnClickListener(::onSelectedViewClicked)
    }

    private fun onSelectedViewClicked(view: View) {
        // A missing model reports false.
        onColorViewClicked?.invoke(binding.model?.isItemActive() ?: false)
    }

    private fun onFadeUpdate(animator: ValueAnimator) {
        currentAlpha = animator.animatedValue as Float
        alpha = animator.animatedValue as Float
    }

    private fun onSlideUpdate(animator: ValueAnimator) {
        currentTranslation = animator.animatedValue as Float
        translationY = animator.animatedValue as Float
        // Alpha falls linearly with the offset. With slideHeight 300, translation 0 gives alpha 1,
        // 150 gives 0.5 and 300 gives 0. The early returns keep slideHeight from being 0 here.
        alpha = 1 - (animator.animatedValue as Float / slideHeight)
    }

    val selectedItemViewState get() = binding.model

    /**
     * Lambdas are compared with equals, so adding the same instance twice registers it once.
     */
    fun addItemClickedListener(itemClickedListener: (Int, BackgroundItemViewState) -> Unit) {
        if (!itemClickedListeners.contains(itemClickedListener)) {
            itemClickedListeners.add(itemClickedListener)
        }
    }

    fun clearAdapter() {
        adapter.setItems(emptyList(), -1)
    }

    private fun notifyItemClicked(position: Int, backgroundItemViewState: BackgroundItemViewState) {
        itemClickedListeners.forEach {
            it.invoke(
                position,
                backgroundItemViewState
            )
        }
    }

    /**
     * Records the state without animating or moving the view. If set to slid out before the first
     * layout, onSizeChanged pushes the view fully down.
     */
    fun setSlidedIn(slidedIn: Boolean) {
        slideState = if (slidedIn) {
            ViewSlideState.SLIDED_IN
        } else {
            ViewSlideState.SLIDED_OUT
        }
    }

    /**
     * When already slid in, this does nothing. During a slide out, it reverses from
     * currentTranslation back to 0.
     */
    fun slideIn() {
        if (slideHeight == 0f) {
            return
        }
        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            // Clickable only while slid in, so the hidden view stops consuming taps that reach it.
            isClickable = true
            slideAnimator.setFloatValues(currentTranslation, 0f)
            slideAnimator.start()
        }
    }

    fun slideOut() {
        if (slideHeight == 0f) {
            return
        }
        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = false
            // The target equals the view's height, which moves it fully below its laid-out
            // position.
            slideAnimator.setFloatValues(currentTranslation, slideHeight)
            slideAnimator.start()
        }
    }

    fun onSelectedBackgroundItemChanged(selectedBackgroundItemChangedEvent: BackgroundTabViewState) {
        // The model is bound before the adapter updates, so the layout and the back button read
        // the new event.
        binding.model = selectedBackgroundItemChangedEvent
        adapter.setItemsWithScroll(
            selectedBackgroundItemChangedEvent.getViewState().viewStateListBackground,
            selectedBackgroundItemChangedEvent.getSelectedIndex(),
            selectedBackgroundItemChangedEvent.getPosition()
        )

        // The scroll runs after the adapter has the new items, so the selected index refers to the
        // current list.
        if (selectedBackgroundItemChangedEvent.isSelected()) {
            binding.recyclerView.smoothScrollToPosition(selectedBackgroundItemChangedEvent.getSelectedIndex())
        }
    }

    fun onBackgroundViewStateChanged(backgroundViewState: BackgroundViewState) {
        adapter.setItems(
            backgroundViewState.viewStateListBackground,
            backgroundViewState.changedPosition
        )
    }

    /**
     * For a slid-out view, a new height of 300 sets both translationY and currentTranslation to
     * 300, keeping it hidden. A slid-in view keeps its translation.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        slideHeight = h.toFloat()

        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = slideHeight
            currentTranslation = slideHeight
        }
    }

    /**
     * Replaces the adapter's configuration, including the stroke color set in the constructor.
     */
    fun setItemViewConfiguration(backgroundItemViewConfiguration: BackgroundItemViewConfiguration) {
        adapter.setConfiguration(backgroundItemViewConfiguration)
    }
}

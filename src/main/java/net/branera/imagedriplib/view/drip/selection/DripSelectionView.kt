package net.branera.imagedriplib.view.drip.selection

import app.drip2.DripItemAdapter
import app.drip2.DripItem
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.core.content.ContextCompat as ColorCompat
import app.ui.item.RecyclerPickerBinding
import app.ui.adapter.DripSelectionState
import net.branera.segmentationuilib.ViewFadeState
import net.branera.segmentationuilib.ViewSlideState
import app.drip.ColorResources
import app.drip.LayoutResources
import drip.edit.DripViewState

/**
 * A [FrameLayout] subclass used to show to the user all the currently available drip being able to be select also if desired.
 *
 * @constructor Creates a [DripSelectionView] with the [Context] where it will be displayed.
 * @param context The application context.
 * @param attrs An optional [AttributeSet].
 * @param defStyleAttr The [View]'s default style.
 *
 * @property dripSelectionBinding The view generated binding.
 * @property adapterView The inner adapter view used to tranform the drip items into drip tiles.
 * @property itemClickedListeners A list holding click events listeners.
 * @property fadeAlpha The view current animation alpha used to fade it.
 * @property fadeState The view current fade state.
 * @property fadeAnimator An animator which defines an animation used to fade in/out the view.
 * @property slideState The view current slide state.
 * @property slideAnimator An animator which defines an animation used to slide in/out the view.
 * @property viewHeight The view's height.
 * @property translationOffset The current translation offset used to slide the view.
 *
 * @see [FrameLayout].
 */
class DripSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated layout becomes this view's child right away.
     */
    private val dripSelectionBinding = DataBindingUtil.inflate<RecyclerPickerBinding>(LayoutInflater.from(context),
            LayoutResources.layout_drip_selection, this, true)
    /**
     * The default stroke selection uses the image drip color; setItemViewConfiguration() can
     * replace it later.
     */
    private val adapterView = DripItemAdapter(DripItemViewConfiguration(dripSelectionMode = DripSelectionMode.Stroke(ColorCompat.getColor(context, ColorResources.zenlaNiaColor))))
    private val itemClickedListeners = arrayListOf<(Int, DripItem) -> Unit>()

    private var fadeAlpha = 1.0f
    private var fadeState = ViewFadeState.FADED_IN
    /**
     * The animator has no values yet; they must be set before it is started.
     */
    private var fadeAnimator = ValueAnimator.ofFloat().apply {
        addUpdateListener { animator: ValueAnimator -> onFadeAnimationUpdate(animator) }
    }

    /**
     * The view starts slid out, so the first onSizeChanged() moves it down by its own height.
     */
    private var slideState = ViewSlideState.SLIDED_OUT
    private var slideAnimator: ValueAnimator = ValueAnimator.ofFloat().apply {
        // Slide in and slide out both take 200 ms.
        duration = 200
        addUpdateListener { animator: ValueAnimator -> onSlideAnimationUpdate(animator) }
    }

    private var viewHeight: Float = 0.0f
    private var translationOffset: Float = 0.0f

    init {
        dripSelectionBinding.recyclerView.adapter = adapterView
        //Set the click listener to allow the received click event to be notified to all the listeners
        adapterView.setItemClickListener { bindingAdapterPosition, dripItemViewModel -> notifyItemClicked(bindingAdapterPosition, dripItemViewModel) }
        (dripSelectionBinding.recyclerView.itemAnimator as SimpleItemAnimator).apply {
            // Does not animate view items updates/re-binds
            supportsChangeAnimations = false
        }
    }

    /**
     * Called whenever the [DripItemAdapter] has a click event from one of its item. This will notify all the registered item clicked listeners.
     *
     * @param bindingAdapterPosition The position of the item in the list.
     * @param dripItemViewModel The selected [DripItemViewState].
     */
    private fun notifyItemClicked(bindingAdapterPosition: Int, dripItemViewModel: DripItem) {
        // Listeners run in the order they were registered.
        itemClickedListeners.forEach {
            it(bindingAdapterPosition, dripItemViewModel)
        }
    }

    /**
     * Called every time the view fade animation updates to make it fade in/out gradually.
     *
     * @param valueAnimator The animator updating the animation.
     */
    private fun onFadeAnimationUpdate(valueAnimator: ValueAnimator) {
        fadeAlpha = valueAnimator.animatedValue as Float
        alpha = valueAnimator.animatedValue as Float
    }

    /**
     * Called every time the view slide animation updates to make it slide in/out gradually.
     *
     * @param valueAnimator The animator updating the animation.
     */
    private fun onSlideAnimationUpdate(valueAnimator: ValueAnimator) {
        translationOffset = valueAnimator.animatedValue as Float
        translationY = valueAnimator.animatedValue as Float
        // Alpha follows the slide distance. For example, with viewHeight 400 and an animated value
        // of 100, alpha is 0.75. The slide methods return early when viewHeight is zero, so this
        // division never uses a zero height.
        alpha = 1.0f - (valueAnimator.animatedValue as Float) / viewHeight
    }

    /**
     * Register a new item click listener to receive click events from the internal adapter.
     *
     * @param itemClickedListener A listener to be triggered with every click event.
     */
    fun addItemClickedListener(itemClickedListener: (Int, DripItem) -> Unit) {
        // The same function instance is added only once. A new lambda with the same body counts as
        // a different listener.
        if (!itemClickedListeners.contains(itemClickedListener)) itemClickedListeners.add(itemClickedListener)
    }

    fun clearItems() {
        adapterView.notifyDataSetChanged()
    }

    /**
     * @return Returns the current [DripSelectionState] held by the view binding.
     */
    val selectedItemViewState: DripSelectionState?
        get() = dripSelectionBinding.adapter

    /**
     * Update this view current slide state to be [SLIDED_OUT][ViewSlideState.SLIDED_OUT] or [SLIDED_IN][ViewSlideState.SLIDED_IN] based on the given boolean parameter.
     *
     * @param isSlidedIn True if the view is slided in, false if slided out.
     */
    fun setSlidedIn(isSlidedIn: Boolean) {
        // Only the state changes here. No animation runs and the translation stays as it is.
        slideState = when (isSlidedIn) {
            true -> ViewSlideState.SLIDED_IN
            false -> ViewSlideState.SLIDED_OUT
        }
    }

    /**
     * Animates the view in from out of the screen if the view is slided out and its height (the view is rendered) is different than zero.
     */
    fun slideIn() {
        // Before the first layout the height is unknown, and the alpha update would divide by
        // zero.
        if (viewHeight == 0.0f) return
        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true
            // Starting from the current offset lets a reversed slide continue from where the last
            // one stopped, without a jump.
            slideAnimator.setFloatValues(translationOffset, 0f)
            slideAnimator.start()
        }
    }

    /**
     * Animates the view out of the screen if the view is slided in and its height (the view is rendered) is different than zero.
     */
    fun slideOut() {
        if (viewHeight == 0.0f) return
        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = false
            // Sliding by viewHeight moves the view fully below its own bounds.
            slideAnimator.setFloatValues(translationOffset, viewHeight)
            slideAnimator.start()
        }
    }

    /**
     * Called every time the current active drip model of the drip adapter is changed. This updates the drip data and selection of the adapter,
     * and scrolls to the drip if it is selected.
     */
    fun onSelectedDripItemChanged(selectedDripItemChangedEvent: DripSelectionState) {
        // The binding is updated before the adapter, so selectedItemViewState already returns the
        // new state when the items rebind.
        dripSelectionBinding.adapter = selectedDripItemChangedEvent
        adapterView.updateItemsAndNotify(selectedDripItemChangedEvent.viewState.viewStateListDrip, selectedDripItemChangedEvent.dripIndex, selectedDripItemChangedEvent.overlayPosition)
        // The list scrolls only when the item is selected.
        if (selectedDripItemChangedEvent.selected) dripSelectionBinding.recyclerView.smoothScrollToPosition(selectedDripItemChangedEvent.dripIndex)
    }

    fun updateDripViewState(dripViewState: DripViewState) {
        adapterView.updateItems(dripViewState.viewStateListDrip, itemPosition = dripViewState.changedPosition)
    }

    /**
     * Updates the view height whenever its size changes, keeping the view out of the screen while it is slided out.
     *
     * @param w The rendered width.
     * @param h The rendered height.
     * @param oldW The last set width.
     * @param oldH The last set height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        viewHeight = h.toFloat()
        // A slid-out view is moved to the new height, so it stays hidden after a resize.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationOffset = viewHeight
            translationY = viewHeight
        }
    }

    fun setItemViewConfiguration(dripItemViewConfiguration: DripItemViewConfiguration) {
        adapterView.setViewConfiguration(dripItemViewConfiguration)
    }
}

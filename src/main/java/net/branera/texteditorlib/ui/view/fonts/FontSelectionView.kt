/*
 * Shows a scrollable font list plus a store button and slides the whole panel up into view or down
 * out of it. Taps reach the host through two nullable callbacks that are looked up only at click
 * time. One ValueAnimator drives each slide, writing its value to translationY and a matching
 * alpha. slideIn and slideOut do nothing until onSizeChanged has stored a nonzero height.
 */
package net.branera.texteditorlib.ui.view.fonts

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.binding2.FontStoreBindingBase
import app.fonts5.FontItemViewState
import app.fonts5.FontListAdapter
import text.editor.res.TextEditorLayoutRes
import net.branera.segmentationuilib.ViewSlideState
import app.view.inflateView

class FontSelectionView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // region Members
    private var fontSelectedListener: ((FontItemViewState) -> Unit)? = null
    private var fontMarketSelectedListener: (() -> Unit)? = null
    // Slide distance in pixels, taken from the view height in onSizeChanged; it stays zero until
    // the first layout.
    private var slideHeight = 0f
    // Last offset written here, used as the start of the next slide so that a reversal
    // mid-animation begins where the panel actually is.
    private var currentTranslation = 0f
    private val adapter = FontListAdapter()

    // endregion

    // region Properties
    private val binding: FontStoreBindingBase =
        this.inflateView(
            TextEditorLayoutRes.view_font_selection_view
        )
    private var items: ArrayList<FontItemViewState> = arrayListOf()
    private var slideState: ViewSlideState =
        ViewSlideState.SLIDED_OUT
    private var animator: ValueAnimator
    // endregion

    // region Functions
    init {
        // region Animation
        animator = ValueAnimator.ofFloat().apply {
            duration = 200
            addUpdateListener(this@FontSelectionView::onSlideAnimationUpdate)
        }
        // endregion
        binding.recyclerViewFonts.apply {
            adapter = this@FontSelectionView.adapter
        }
        adapter.submitItems(
            items
        )
        // The callback field is read on each click, so a listener set later still gets taps, and
        // taps made before one is set are ignored.
        adapter.setOnItemClickListener {
            fontSelectedListener?.invoke(
                it
            )
        }
        binding.imageViewStoreFont.setOnClickListener {
            fontMarketSelectedListener?.invoke()
        }
    }

    private fun onSlideAnimationUpdate(animation: ValueAnimator) {
        currentTranslation = animation.animatedValue as Float
        translationY = animation.animatedValue as Float
        // Fade follows distance: with a height of 400, a value of 100 gives alpha 0.75, 400 gives
        // 0 and 0 gives 1.
        alpha = 1f - animation.animatedValue as Float / slideHeight
    }
    fun refresh() {
        adapter.notifyDataSetChanged(

        )
    }
    // Sets the state only, with no animation; before the first size change this chooses whether
    // onSizeChanged pushes the panel off-screen.
    fun setSlidedIn(slidedIn: Boolean) {
        slideState =
            if (slidedIn)
                ViewSlideState.SLIDED_IN
            else ViewSlideState.SLIDED_OUT
    }

    fun slideIn() {
        if (slideHeight ==
            0f
        ) {
            // Before layout the request is dropped rather than queued, leaving the state
            // unchanged, and the alpha formula would otherwise divide by zero.
            return
        }
        if (slideState ==
            ViewSlideState.SLIDED_OUT
        ) {
            slideState =
                ViewSlideState.SLIDED_IN
            setClickable(
                true
            )
            animator.setFloatValues(
                currentTranslation,
                0f
            )
            animator.start()
        }
    }

    fun slideOut() {
        if (slideHeight ==
            0f
        ) {
            return
        }
        if (slideState ==
            ViewSlideState.SLIDED_IN
        ) {
            slideState =
                ViewSlideState.SLIDED_OUT
            setClickable(
                false
            )
            animator.setFloatValues(
                currentTranslation,
                slideHeight
            )
            animator.start()
        }
    }
    fun setItemViewStates(
        itemViewStates:
        List<FontItemViewState>
    ) {
        items.clear()
        items.addAll(
            itemViewStates
        )
        adapter.submitItems(
            items
        )
        val selectedPosition =
            itemViewStates.indexOfFirst {
                it.isSelected
            }
        // indexOfFirst returns -1 when no item is selected, and the list is then left at its
        // current scroll position.
        if (selectedPosition !=
            -1
        ) {
            binding.recyclerViewFonts.smoothScrollToPosition(
                selectedPosition
            )
        }
    }

    fun setFontMarketSelectedListener(fontMarketClickListener: () -> Unit) {
        fontMarketSelectedListener = fontMarketClickListener
    }

    fun setFontSelectedListener(itemSelectedListener: (FontItemViewState) -> Unit) {
        fontSelectedListener = itemSelectedListener
    }

    // endregion
    // region Callbacks
    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(
            w,
            h,
            oldw,
            oldh
        )
        slideHeight = h.toFloat(
        )
        val translationY = slideHeight
        if (slideState ==
            ViewSlideState.SLIDED_OUT
        ) {
            // Only a hidden panel follows the new height, while a shown one stays at 0; growing
            // from 400 to 500 while out moves it to 500. The local above shadows the property,
            // hence this.
            this.translationY =
                translationY
            currentTranslation =
                slideHeight
        }
    }
    // endregion
}

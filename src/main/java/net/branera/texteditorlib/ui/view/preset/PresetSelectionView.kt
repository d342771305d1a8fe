/*
 * Lists text presets in a RecyclerView and slides the panel vertically in and out of view. A tap
 * on a row is forwarded, with the item and its adapter position, to a callback kept in a field.
 * Sliding uses one ValueAnimator whose value becomes translationY and an alpha that falls from 1
 * at rest to 0 at full height. The height comes from onSizeChanged, and until it is nonzero
 * slideIn and slideOut return early.
 */
package net.branera.texteditorlib.ui.view.preset

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.binding2.PresetBindingBase
import text.editor.res.TextEditorLayoutRes
import net.branera.segmentationuilib.ViewSlideState
import app.textpreset.PresetAdapter
import app.textpreset.PresetItemState
import app.view.inflateView

class PresetSelectionView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // region Members
    private var presetSelectedListener: ((PresetItemState, Int) -> Unit)? = null
    // View height recorded by onSizeChanged; zero means no layout has happened yet, and slides are
    // refused.
    private var slideHeight = 0f
    private var currentTranslation = 0f
    private val adapter = PresetAdapter()

    // endregion

    // region Properties
    private val binding: PresetBindingBase =
        this.inflateView(
            TextEditorLayoutRes.view_preset_selection_view
        )
    private var items: ArrayList<PresetItemState> = arrayListOf()
    private var slideState: ViewSlideState =
        ViewSlideState.SLIDED_OUT
    private var animator: ValueAnimator
    // endregion

    // region Functions
    init {
        // region Animation
        animator = ValueAnimator.ofFloat().apply {
            duration = 200
            addUpdateListener(this@PresetSelectionView::onSlideAnimationUpdate)
        }
        // endregion
        binding.recyclerViewPreset.apply {
            adapter = this@PresetSelectionView.adapter
        }
        adapter.replaceItems(
            items
        )
        // Forwards both the item and its position; the field is read on each click, so nothing is
        // sent while no listener is set.
        adapter.clickListener = { v, position ->
            presetSelectedListener?.invoke(
                v,
                position
            )
        }
    }

    private fun onSlideAnimationUpdate(animation: ValueAnimator) {
        currentTranslation = animation.animatedValue as Float
        translationY = animation.animatedValue as Float
        // Example with a height of 300: a value of 150 yields alpha 0.5.
        alpha = 1f - animation.animatedValue as Float / slideHeight
    }
    fun refresh() {
        adapter.notifyDataSetChanged(

        )
    }
    // Updates the state without moving the panel; called before layout, it makes onSizeChanged
    // leave the panel at 0 instead of hiding it.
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
        // Acts only when shown, so repeated calls while hidden or already hiding do not restart
        // the animator.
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
    fun setPresetItemViewStates(
        presetItemViewStates:
        List<PresetItemState>
    ) {
        // Refills the one list held since construction before handing it to the adapter again.
        items.clear()
        items.addAll(
            presetItemViewStates
        )
        adapter.replaceItems(
            items
        )
    }

    fun setPresetSelectedListener(presetItemSelectedListener: (PresetItemState, Int) -> Unit) {
        presetSelectedListener = presetItemSelectedListener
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
            // A hidden panel is kept exactly one height below its rest position whenever the size
            // changes; the local value shadows the property, so this is needed.
            this.translationY =
                translationY
            currentTranslation =
                slideHeight
        }
    }
    // endregion
}

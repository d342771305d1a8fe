/*
 * Hosts three shadow editors, for adjustment, position and color, behind a three-tab TabLayout,
 * and shows only the editor of the selected tab while hiding the others with GONE. It holds no
 * shadow state of its own. setShadowData splits a TextStyleShadowData across the three child
 * views, and each listener setter passes its callback straight to the child that fires it. The
 * panel slides vertically through one ValueAnimator that sets translationY and alpha together,
 * using the height recorded in onSizeChanged. Slides are ignored while that height is zero, and
 * setSlidedIn sets the starting state without animating.
 */
package net.branera.texteditorlib.ui.view.shadow

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ShadowControllersBindingBase
import com.google.android.material.tabs.TabLayout
import text.editor.res.TextEditorLayoutRes
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import shadowcolor.ShadowColorItemState
import net.branera.segmentationuilib.ViewSlideState
import app.resources4.StringResourceIds

class ShadowControllerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // region Members
    val binding: ShadowControllersBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        TextEditorLayoutRes.view_shadow_controller, this,
        true
    )
    // Height from the last size change; it serves both as the hidden offset and as the divisor of
    // the alpha fade.
    private var slideHeight = 0f
    // Offset most recently applied, and the start point of the next slide.
    private var currentTranslation = 0f
    private var selectedTab =
        ShadowTabType.ADJUST
    // endregion

    // region Properties
    private var slideState: ViewSlideState =
        ViewSlideState.SLIDED_OUT
    private var animator: ValueAnimator
    // endregion

    // region Functions
    init {
        // region Animation
        animator = ValueAnimator.ofFloat().apply {
            duration = 200
            addUpdateListener(this@ShadowControllerView::onSlideAnimationUpdate)
        }
        // endregion
        setupTabs(
        )
    }

    private fun onSlideAnimationUpdate(animation: ValueAnimator) {
        currentTranslation = animation.animatedValue as Float
        translationY = animation.animatedValue as Float
        // At rest alpha is 1 and at full height it is 0; with a height of 200, a value of 50 gives
        // 0.75.
        alpha = 1f - animation.animatedValue as Float / slideHeight
    }

    private fun setupTabs() {
        binding.tabLayout.apply {
            addTab(
                newTab().setText(
                    StringResourceIds.color_splash_coach_adjustment
                ),
                true
            )
            addTab(
                newTab().setText(
                    StringResourceIds.text_editor_lib_position
                ),
                false
            )
            // Tabs are added in the order adjustment, position, color, so they sit at positions 0,
            // 1 and 2.
            addTab(
                newTab().setText(
                    StringResourceIds.segmentationlib_color
                ),
                false
            )
        }
        selectedTab = ShadowTabType.ADJUST
        // The selection listener is added only after the tabs, so the first tab's initial
        // selection never reaches it; the matching editor is shown here instead.
        showTab(
            selectedTab
        )
        binding.tabLayout.addOnTabSelectedListener(
            object :
                TabLayout.OnTabSelectedListener {
                override fun onTabReselected(
                    p0: TabLayout.Tab?
                ) {
                }

                override fun onTabSelected(
                    p0: TabLayout.Tab?
                ) {
                    // The position is matched against each type's index; a null tab or a position
                    // that matches none leaves visibility unchanged.
                    when (p0?.getPosition(
                    )) {
                        ShadowTabType.ADJUST.index -> showTab(
                            ShadowTabType.ADJUST
                        )
                        ShadowTabType.POSITION.index -> showTab(
                            ShadowTabType.POSITION
                        )
                        ShadowTabType.COLOR.index -> showTab(
                            ShadowTabType.COLOR
                        )
                    }
                }

                override fun onTabUnselected(
                    p0: TabLayout.Tab?
                ) {
                }
            }
        )
    }

    // Each editor's visibility comes from its own comparison, so for any one of the three types
    // exactly one editor is VISIBLE.
    private fun showTab(type: ShadowTabType) {
        binding.shadowAdjustControllerView.visibility =
            (
                    type ==
                            ShadowTabType.ADJUST
                    ).toVisibility()
        binding.shadowPositionControllerView.visibility =
            (
                    type ==
                            ShadowTabType.POSITION
                    ).toVisibility()
        binding.shadowColorSelectionView.visibility =
            (
                    type ==
                            ShadowTabType.COLOR
                    ).toVisibility()
    }

    private fun Boolean.toVisibility():
            Int {
        return if (this)
            // GONE rather than INVISIBLE, so hidden editors take no part in layout.
            View.VISIBLE
        else View.GONE
    }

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
            // Dropped before the first layout; the state is left untouched, and no fade is
            // computed against a zero height.
            return
        }
        if (slideState ==
            ViewSlideState.SLIDED_OUT
        ) {
            slideState =
                ViewSlideState.SLIDED_IN
            // Clickable while shown, so the panel consumes touches over its area; slideOut clears
            // this.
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
            // Animates from wherever the panel is, possibly partway through a slide in, down to
            // its own height.
            animator.setFloatValues(
                currentTranslation,
                slideHeight
            )
            animator.start()
        }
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
            // While hidden, each size change moves the panel to its new height, for example from 0
            // to 480 on a first layout of 480 pixels; a shown panel keeps translation 0.
            this.translationY =
                translationY
            currentTranslation =
                slideHeight
        }
    }

    fun setColorSelectionListener(
        colorSelectionListener:
        (ShadowColorItemState) -> Unit
    ) {
        // Delegates to the color child, and the callback is stored there, not here.
        binding.shadowColorSelectionView.setColorSelectionListener(
            colorSelectionListener
        )
    }

    fun setShadowAdjustBlurChangeListener(
        shadowAdjustBlurChangeListener:
        (
            TextStyleShadowAdjustData
        ) -> Unit
    ) {
        binding.shadowAdjustControllerView.setShadowAdjustBlurChangeListener(
            shadowAdjustBlurChangeListener
        )
    }

    fun setShadowAdjustOpacityChangeListener(
        shadowAdjustOpacityChangeListener:
        (
            TextStyleShadowAdjustData
        ) -> Unit
    ) {
        binding.shadowAdjustControllerView.setShadowAdjustOpacityChangeListener(
            shadowAdjustOpacityChangeListener
        )
    }

    fun setShadowData(
        shadowData:
        TextStyleShadowData
    ) {
        binding.shadowAdjustControllerView.setShadowAdjustData(
            shadowData.textStyleShadowAdjustData
        )
        binding.shadowPositionControllerView.setShadowPositionData(
            shadowData.textStyleShadowPositionData
        )
        binding.shadowColorSelectionView.setShadowColorData(
            shadowData.textStyleShadowColorData
        )
        // New data can change the editors' sizes, so a new layout pass is requested; if that
        // changes this view's height, onSizeChanged updates the slide distance.
        requestLayout(
        )
    }

    fun setShadowPositionHorizontalChangeListener(
        shadowPositionHorizontalChangeListener:
        (
            TextStyleShadowPositionData
        ) -> Unit
    ) {
        binding.shadowPositionControllerView.setShadowPositionHorizontalChangeListener(
            shadowPositionHorizontalChangeListener
        )
    }

    fun setShadowPositionVerticalChangeListener(
        shadowPositionHorizontalChangeListener:
        (
            TextStyleShadowPositionData
        ) -> Unit
    ) {
        // Vertical changes are wired separately from horizontal ones, each to its own setter on
        // the position child.
        binding.shadowPositionControllerView.setShadowPositionVerticalChangeListener(
            shadowPositionHorizontalChangeListener
        )
    }
}
// endregion

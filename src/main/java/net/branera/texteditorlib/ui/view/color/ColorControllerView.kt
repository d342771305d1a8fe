/*
 * Hosts three color panels (font, stroke and background) behind a tab bar, and slides the whole
 * view up from below its bottom edge or back down. Selecting a tab calls showPanel so only one
 * panel is visible. The slide methods share slideState, slideOffset and slideHeight with
 * onSizeChanged, which must have reported a nonzero height before slideIn or slideOut do anything.
 * Listener and data setters pass straight through to the panels in the binding.
 */
package net.branera.texteditorlib.ui.view.color

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ColorControllerBindingBase
import com.google.android.material.tabs.TabLayout
import app.resources4.StringResourceIds
import text.editor.res.TextEditorLayoutRes
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import net.branera.segmentationuilib.ViewSlideState

class ColorControllerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * and are reached through binding.
     */
    val binding: ColorControllerBindingBase =
            DataBindingUtil.inflate(LayoutInflater.from(context), TextEditorLayoutRes.view_color_controller, this, true)

    /**
     * Starts as FONT to match the first tab, which is added already selected; tab changes call
     * showPanel directly and do not update this field.
     */
    private var currentTab = ColorTabType.FONT
    /**
     * Starts out of view; slideIn and slideOut only animate from the opposite state, so repeated
     * calls are ignored.
     */
    private var slideState = ViewSlideState.SLIDED_OUT
    /**
     * Current offset in pixels, 0 when fully shown and slideHeight when hidden; each animation
     * starts from it, so a reversed slide continues from where the view is.
     */
    private var slideOffset = 0F
    /**
     * Measured height, 0 until the first onSizeChanged; both slide methods return early while it
     * is 0.
     */
    private var slideHeight = 0F
    // Moves the view vertically and fades it out the further it slides down
    private var slideAnimator = ValueAnimator.ofFloat().apply {
        duration = 200L
        addUpdateListener {
            slideOffset = (it.animatedValue) as Float
            translationY = (it.animatedValue) as Float
            // Opacity falls linearly with the offset: with a height of 400 and an offset of 100,
            // alpha is 1 - 100/400 = 0.75, reaching 0 at the full height.
            alpha = 1F - (it.animatedValue) as Float / slideHeight
        }
    }

    init {
        setupTabs()
    }

    private fun setupTabs() {
        binding.tabLayout.apply {
            // The listener is attached only after the tabs are added, so the first panel is shown
            // by the direct showPanel call below, not by onTabSelected.
            addTab(newTab().setText(StringResourceIds.text_editor_lib_font_color), true)
            addTab(newTab().setText(StringResourceIds.text_editor_lib_stroke), false)
            addTab(newTab().setText(StringResourceIds.square_lib_footer_background), false)
            currentTab = ColorTabType.FONT
            showPanel(currentTab)

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // A null tab, or a position matching none of the three types, leaves the panels
                // unchanged.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val position = tab?.position
                    when (position) {
                        ColorTabType.FONT.position -> this@ColorControllerView.showPanel(ColorTabType.FONT)
                        ColorTabType.STROKE.position -> this@ColorControllerView.showPanel(ColorTabType.STROKE)
                        ColorTabType.BACKGROUND.position -> this@ColorControllerView.showPanel(ColorTabType.BACKGROUND)
                    }
                }
            })
        }
    }

    /**
     * The two panels not matching type become GONE, so they take no space in the layout.
     */
    private fun showPanel(type: ColorTabType) {
        binding.fontPanel.visibility = type.let { ColorTabType.FONT == it }.visibilityOf()
        binding.strokePanel.visibility = type.let { ColorTabType.STROKE == it }.visibilityOf()
        binding.backgroundPanel.visibility = type.let { ColorTabType.BACKGROUND == it }.visibilityOf()
    }

    private fun Boolean.visibilityOf(): Int = if (this) View.VISIBLE else View.GONE


    /**
     * Only records the state and does not move the view; setting true before layout keeps
     * onSizeChanged from parking the view below its edge.
     */
    fun setSlidedIn(slieded: Boolean) {
        val state = when (slieded) {
            true -> ViewSlideState.SLIDED_IN
            false -> ViewSlideState.SLIDED_OUT
        }
        slideState = state
    }

    /**
     * Animates from the current offset back to 0 and makes the view clickable.
     */
    fun slideIn() {
        if (slideHeight == 0F) return
        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true
            slideAnimator.setFloatValues(slideOffset, 0F)
            slideAnimator.start()
        }
    }

    /**
     * Animates down to the full height and turns off clickability while hidden.
     */
    fun slideOut() {
        if (slideHeight == 0F) return
        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = false
            slideAnimator.setFloatValues(slideOffset, slideHeight)
            slideAnimator.start()
        }
    }

    /**
     * While slid out, each new height moves the view straight to that offset, so it stays fully
     * hidden after a resize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        slideHeight = h.toFloat()
        if (slideState == ViewSlideState.SLIDED_OUT) {
            this.translationY = slideHeight
            this.slideOffset = slideHeight
        }
    }

    /// OPACITY

    fun setColorFontOpacityChangeListener(
            colorFontOpacityChangeListener: (TextStyleColorFontData) -> Unit
    ) = binding.fontPanel.setColorFontOpacityChangeListener(colorFontOpacityChangeListener)

    fun setColorBackgroundOpacityChangeListener(
            colorBackgroundOpacityChangeListener: (TextStyleColorBackgroundData) -> Unit
    ) = binding.backgroundPanel.setColorBackgroundOpacityChangeListener(colorBackgroundOpacityChangeListener)

    fun setColorStrokeWidthChangeListener(
            colorStrokeWidthChangeListener: (TextStyleColorStrokeData) -> Unit
    ) = binding.strokePanel.setColorStrokeWidthChangeListener(colorStrokeWidthChangeListener)


    /// COLOR

    fun setColorFontSelectionListener(
            itemSelectListener: (TextStyleColorFontData, Int) -> Unit
    ) = binding.fontPanel.setColorFontSelectionListener(itemSelectListener)

    fun setColorBackgroundSelectionListener(
            itemSelectListener: (TextStyleColorBackgroundData, Int) -> Unit
    ) = binding.backgroundPanel.setColorBackgroundSelectionListener(itemSelectListener)

    fun setColorStrokeSelectionListener(
            itemSelectListener: (TextStyleColorStrokeData, Int) -> Unit
    ) = binding.strokePanel.setColorStrokeSelectionListener(itemSelectListener)

    /// DATA

    fun setColorData(
            colorData: TextStyleColorData
    ) {
        // Each panel gets its own part of the data, then a new layout pass is requested.
        binding.fontPanel.setColorFontData(colorData.textStyleColorFontData)
        binding.strokePanel.setColorStrokeData(colorData.textStyleColorStrokeData)
        binding.backgroundPanel.setColorBackgroundData(colorData.textStyleColorBackgroundData)
        requestLayout()
    }

}

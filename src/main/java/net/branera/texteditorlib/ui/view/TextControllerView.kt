/*
 * Hosts a tab strip above five sliding panels (preset, font, color, shadow and alignment). It
 * tracks which panel type is current and whether that panel is shown. A tab change by the user
 * goes through applyControllerType, which slides the old panel out and the new one in, then
 * reports the type. A reselect by the user goes through toggleSelectedControllerType, which shows
 * or hides the current panel. disableTabs and enableTabs lock and unlock the five panel types in
 * the SelectableTabLayout. setupInitialSegmentation sets the starting state without the tab
 * listener, and the set* methods pass listeners and data down to the child panels.
 */
package net.branera.texteditorlib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import app.ui.binding2.TextControllerBindingBase
import app.fonts5.FontItemViewState
import app.textpreset.PresetItemState
import app.ui.tabs.isFromUser
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import shadowcolor.ShadowColorItemState
import net.branera.texteditorlib.ui.data.model.TextStyleData
import net.branera.texteditorlib.ui.view.fonts.FontSelectionView
import net.branera.texteditorlib.ui.view.preset.PresetSelectionView
import res.R

class TextControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached during construction, so the tab layout and panels already exist when
     * init registers its listener.
     */
    val binding: TextControllerBindingBase =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_text_controller, this, true)

    /**
     * Stays null until setupInitialSegmentation or applyControllerType sets it; only this class
     * can assign it.
     */
    var currentTextControllerType: TextControllerType? = null
        private set(value) {
            field = value
        }

    /**
     * True while the current panel is slid in. For ADD_TEXT it is set to true each time the
     * add-text listener fires, and toggling never clears it.
     */
    private var selectionToggled = false

    private var controllerTypeChangedListener: ((TextControllerType) -> Unit)? = null

    private var addTextSelectedListener: (() -> Unit)? = null

    init {
        binding.tabLayoutTextController.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Acts only when isFromUser() returns true for the tab layout. The tag is
                // force-cast, so a tab without a TextControllerType tag throws here.
                if(binding.tabLayoutTextController.isFromUser()) {
                    applyControllerType(tab?.tag as TextControllerType)
                    controllerTypeChangedListener?.invoke(tab?.tag as TextControllerType)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Tapping the tab that is already selected shows or hides its panel instead of
                // changing the type.
                if(binding.tabLayoutTextController.isFromUser()) {
                    toggleSelectedControllerType()
                }
            }
        })
    }

    fun disableTabs() {
        // Hides an open panel before locking. For example, with FONT shown, the toggle sets
        // selectionToggled to false and slides the font panel out, while currentTextControllerType
        // stays FONT.
        if(isSelectionToggled()) {
            when (currentTextControllerType) {
                TextControllerType.PRESET, TextControllerType.FONT, TextControllerType.SHADOW, TextControllerType.COLOR, TextControllerType.ALIGNMENT -> {
                    toggleSelectedControllerType()
                }
                else -> {}
            }
        }

        binding.tabLayoutTextController.setSelectedTabIndicator(null)
        // From here on, SelectableTabLayout.selectTab refuses these five types and calls
        // selectedOnLockedModeListener instead.
        binding.tabLayoutTextController.addLockedControllerTypes(arrayListOf(TextControllerType.PRESET, TextControllerType.FONT, TextControllerType.SHADOW, TextControllerType.COLOR, TextControllerType.ALIGNMENT))

        // Child 0 of the TabLayout is cast to the ViewGroup that holds the tab views. Children 1
        // to 5 are dimmed to alpha 0.2 and made unclickable, and child 0 is left as it is. The
        // safe cast and the null checks skip any child that is missing.
        for (index in 1..5) {
            val viewGroup = binding.tabLayoutTextController.getChildAt(0) as? ViewGroup
            viewGroup?.run {
                val tabView = viewGroup.getChildAt(index)
                tabView?.let {
                    tabView.alpha = 0.2f
                    tabView.isClickable = false
                }
            }
        }

        // Scrolls the tab strip back to its start.
        binding.tabLayoutTextController.smoothScrollTo(0, 0)
    }

    fun enableTabs() {
        // Reverses disableTabs: it restores the indicator, unlocks every type and gives children 1
        // to 5 full alpha and clicks again.
        binding.tabLayoutTextController.setSelectedTabIndicator(R.drawable.tab_indicator)
        binding.tabLayoutTextController.clearLockedControllerTypes()
        for (index in 1..5) {
            val viewGroup = binding.tabLayoutTextController.getChildAt(0) as? ViewGroup
            viewGroup?.run {
                val tabView = viewGroup.getChildAt(index)
                tabView?.let {
                    tabView.alpha = 1f
                    tabView.isClickable = true
                }
            }
        }
        // A panel hidden by disableTabs stays hidden after unlocking. PRESET is selected only when
        // no panel type is current (ADD_TEXT or null), and that selection goes through selectTab.
        if (when (currentTextControllerType) {
                    TextControllerType.ADD_TEXT, null -> true
                    else -> false
                })
            selectControllerTab(TextControllerType.PRESET)

    }

    val isAddingText: Boolean
        get() = currentTextControllerType == TextControllerType.ADD_TEXT

    fun isSelectionToggled(): Boolean {
        return selectionToggled
    }

    /**
     * Reloads only the preset and font panels; color, shadow and alignment keep their state.
     */
    fun resetPresetAndFontViews() {
        binding.presetSelectionView.refresh()
        binding.fontSelectionView.refresh()
    }

    /**
     * Reached only from the user tab-selected path. It always marks the selection as shown, even
     * for ADD_TEXT, where the add-text listener fires and no panel slides in.
     */
    private fun applyControllerType(textControllerType: TextControllerType) {
        val newTextControllerType = textControllerType

        selectionToggled = true

        // The old panel slides out before the new one slides in. With no previous panel (null or
        // ADD_TEXT), nothing slides out. For example, FONT to COLOR slides the font panel out,
        // slides the color panel in, then stores COLOR.
        when (currentTextControllerType) {
            TextControllerType.PRESET -> {
                binding.presetSelectionView.slideOut()
            }
            TextControllerType.FONT -> {
                binding.fontSelectionView.slideOut()
            }
            TextControllerType.COLOR -> {
                binding.colorView.slideOut()
            }
            TextControllerType.SHADOW -> {
                binding.shadowView.slideOut()
            }
            TextControllerType.ALIGNMENT -> {
                binding.alignmentView.slideOut()
            }
            else -> {}
        }

        when (newTextControllerType) {
            TextControllerType.ADD_TEXT -> {
                addTextSelectedListener?.invoke()
            }
            TextControllerType.PRESET -> {
                binding.presetSelectionView.slideIn()
            }
            TextControllerType.FONT -> {
                binding.fontSelectionView.slideIn()
            }
            TextControllerType.COLOR -> {
                binding.colorView.slideIn()
            }
            TextControllerType.SHADOW -> {
                binding.shadowView.slideIn()
            }
            TextControllerType.ALIGNMENT -> {
                binding.alignmentView.slideIn()
            }
            else -> {}
        }

        // Assigned last so that the slide-out branch above still sees the old type.
        currentTextControllerType = newTextControllerType
    }

    /**
     * The enum ordinal is used as the tab index, so the tab order in the layout must match the
     * TextControllerType order. When the type is already current, selectTab is not called at all.
     */
    fun selectControllerTab(textControllerType: TextControllerType) {
        if(currentTextControllerType == textControllerType) return
        binding.tabLayoutTextController.run {
            selectTab(getTabAt(textControllerType.ordinal))
        }
    }

    fun toggleSelectedControllerType() {
        // ADD_TEXT and null never toggle: they set the flag to true and fire the add-text listener
        // on every call. For a panel type, the flag is flipped, and the panel slides out if it was
        // shown or slides in if it was hidden.
        if (when (currentTextControllerType) {
                    TextControllerType.ADD_TEXT, null -> true
                    else -> false
                })
            return toggleAddTextSelection()
        val type = currentTextControllerType ?: return
        if (selectionToggled) {
            selectionToggled = false
            when (type) {
                TextControllerType.PRESET -> {
                    binding.presetSelectionView.slideOut()
                }
                TextControllerType.FONT -> {
                    binding.fontSelectionView.slideOut()
                }
                TextControllerType.COLOR -> {
                    binding.colorView.slideOut()
                }
                TextControllerType.SHADOW -> {
                    binding.shadowView.slideOut()
                }
                TextControllerType.ALIGNMENT -> {
                    binding.alignmentView.slideOut()
                }
                else -> {}
            }
        } else {
            selectionToggled = true
            when (type) {
                TextControllerType.ADD_TEXT -> {
                    addTextSelectedListener?.invoke()
                }
                TextControllerType.PRESET -> {
                    binding.presetSelectionView.slideIn()
                }
                TextControllerType.FONT -> {
                    binding.fontSelectionView.slideIn()
                }
                TextControllerType.COLOR -> {
                    binding.colorView.slideIn()
                }
                TextControllerType.SHADOW -> {
                    binding.shadowView.slideIn()
                }
                TextControllerType.ALIGNMENT -> {
                    binding.alignmentView.slideIn()
                }
            }
        }
    }

    private fun toggleAddTextSelection() {
        selectionToggled = true
        addTextSelectedListener?.invoke()
    }

    fun setAddTextSelectionListener(addTextSelectionListener: () -> Unit) {
        this.addTextSelectedListener = addTextSelectionListener
    }

    /**
     * Like the other panel setters below, this passes the listener straight to the child view and
     * keeps no copy here.
     */
    fun setAlignmentChangedListener(alignmentChangeListener: (Int) -> Unit) {
        binding.alignmentView.setAlignmentChangeListener(alignmentChangeListener)
    }

    fun setAlignmentCharacterSpaceChangedListener(alignmentCharacterSpaceChangeListener: (Float) -> Unit) {
        binding.alignmentView.setAlignmentCharacterSpaceChangeListener(alignmentCharacterSpaceChangeListener)
    }

    fun setAlignmentLineSpaceChangedListener(alignmentLineSpaceChangeListener: (Float) -> Unit) {
        binding.alignmentView.setAlignmentLineSpaceChangeListener(alignmentLineSpaceChangeListener)
    }

    fun setColorBackgroundOpacityChangeListener(colorBackgroundOpacityChangeListener: (TextStyleColorBackgroundData) -> Unit) {
        binding.colorView.setColorBackgroundOpacityChangeListener(colorBackgroundOpacityChangeListener)
    }

    fun setColorBackgroundSelectionListener(itemSelectListener: (TextStyleColorBackgroundData, Int) -> Unit) {
        binding.colorView.setColorBackgroundSelectionListener(itemSelectListener)
    }

    fun setColorFontOpacityChangeListener(colorFontOpacityChangeListener: (TextStyleColorFontData) -> Unit) {
        binding.colorView.setColorFontOpacityChangeListener(colorFontOpacityChangeListener)
    }

    fun setColorFontSelectionListener(itemSelectListener: (TextStyleColorFontData, Int) -> Unit) {
        binding.colorView.setColorFontSelectionListener(itemSelectListener)
    }

    fun setColorStrokeSelectionListener(itemSelectListener: (TextStyleColorStrokeData, Int) -> Unit) {
        binding.colorView.setColorStrokeSelectionListener(itemSelectListener)
    }

    fun setColorStrokeWidthChangeListener(colorStrokeWidthChangeListener: (TextStyleColorStrokeData) -> Unit) {
        binding.colorView.setColorStrokeWidthChangeListener(colorStrokeWidthChangeListener)
    }

    fun setControllerTypeChangedListener(selectedControllerTypeChangedListener: (TextControllerType) -> Unit) {
        // Invoked on a user tab change, right after applyControllerType has switched the panels,
        // with the same type.
        this.controllerTypeChangedListener = selectedControllerTypeChangedListener
    }

    fun setFontMarketClickedListener(fontMarketClickListener: () -> Unit) {
        binding.fontSelectionView.setFontMarketSelectedListener(fontMarketClickListener)
    }

    fun setFontSelectionListener(fontSelectionListener: (FontItemViewState) -> Unit) {
        binding.fontSelectionView.setFontSelectedListener(fontSelectionListener)
    }

    /**
     * Only the color, shadow and alignment panels receive data here; the preset and font panels
     * are not touched.
     */
    fun setInitialData(textStyleData: TextStyleData) {
        binding.colorView.setColorData(textStyleData.textStyleColorData)
        binding.shadowView.setShadowData(textStyleData.textStyleShadowData)
        binding.alignmentView.setAlignmentData(textStyleData.textStyleAlignmentData)


    }

    fun getFontSelectionView(): FontSelectionView {
        return binding.fontSelectionView
    }

    fun getPresetSelectionView(): PresetSelectionView {
        return binding.presetSelectionView
    }

    fun setPresetSelectionListener(presetSelectionListener: (PresetItemState, Int) -> Unit) {
        binding.presetSelectionView.setPresetSelectedListener(presetSelectionListener)
    }

    fun setShadowAdjustBlurChangeListener(shadowAdjustBlurChangeListener: (TextStyleShadowAdjustData) -> Unit) {
        binding.shadowView.setShadowAdjustBlurChangeListener(shadowAdjustBlurChangeListener)
    }

    fun setShadowAdjustOpacityChangeListener(shadowAdjustOpacityChangeListener: (TextStyleShadowAdjustData) -> Unit) {
        binding.shadowView.setShadowAdjustOpacityChangeListener(shadowAdjustOpacityChangeListener)
    }

    fun setShadowColorSelectionListener(shadowColorSelectionListener: (ShadowColorItemState) -> Unit) {
        binding.shadowView.setColorSelectionListener(shadowColorSelectionListener)
    }

    fun setShadowPositionHorizontalChangeListener(shadowPositionHorizontalChangeListener: (TextStyleShadowPositionData) -> Unit) {
        binding.shadowView.setShadowPositionHorizontalChangeListener(shadowPositionHorizontalChangeListener)
    }

    fun setShadowPositionVerticalChangeListener(shadowPositionVerticalChangeListener: (TextStyleShadowPositionData) -> Unit) {
        binding.shadowView.setShadowPositionVerticalChangeListener(shadowPositionVerticalChangeListener)
    }

    /**
     * Sets the starting state without any animation or listener. It uses setSlidedIn instead of
     * slideIn or slideOut, and fires neither the add-text nor the type-changed listener.
     */
    fun setupInitialSegmentation(textControllerType: TextControllerType?) {
        currentTextControllerType = textControllerType

        // A panel type marks the selection as shown. ADD_TEXT or null leave selectionToggled as it
        // was.
        if (textControllerType != TextControllerType.ADD_TEXT && textControllerType != null) {
            selectionToggled = true
        }

        binding.setControllerType(textControllerType)

        // For a panel type, exactly one panel gets true; for ADD_TEXT or null, all five get false.
        binding.presetSelectionView.setSlidedIn(textControllerType == TextControllerType.PRESET)
        binding.fontSelectionView.setSlidedIn(textControllerType == TextControllerType.FONT)
        binding.colorView.setSlidedIn(textControllerType == TextControllerType.COLOR)
        binding.shadowView.setSlidedIn(textControllerType == TextControllerType.SHADOW)
        binding.alignmentView.setSlidedIn(textControllerType == TextControllerType.ALIGNMENT)

        // Applies the pending binding change immediately, so the layout shows the type now rather
        // than on the next frame.
        binding.executePendingBindings()
    }
}

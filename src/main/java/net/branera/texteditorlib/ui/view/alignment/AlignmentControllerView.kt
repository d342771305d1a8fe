package net.branera.texteditorlib.ui.view.alignment

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.seekbar.SeekBarChangeAdapter
import app.ui.binding2.TabControllerBindingBase
import com.google.android.material.tabs.TabLayout
import net.branera.segmentationuilib.ViewSlideState
import net.branera.texteditorlib.ui.data.Range
import net.branera.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import text.editor.res.TextEditorDrawableRes
import text.editor.res.TextEditorLayoutRes

/**
 * Alignment panel: three tabs for left, centre and right alignment, and seek bars for letter
 * spacing and line spacing shown as 0–100 percent of their ranges. It slides vertically with the
 * same state rules as the other text panels.
 */
class AlignmentControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: TabControllerBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        TextEditorLayoutRes.view_alignment_controller,
        this,
        true
    )

    private var slideHeight = 0f
    private var currentTranslation = 0f
    private var slideState: ViewSlideState = ViewSlideState.SLIDED_OUT
    private val animator: ValueAnimator = ValueAnimator.ofFloat().apply {
        duration = 200
        addUpdateListener {
            currentTranslation = it.animatedValue as Float
            translationY = currentTranslation
            alpha = 1f - currentTranslation / slideHeight
        }
    }

    /**
     * True while tabs and bars are set from data, so that no listener echoes the change back.
     */
    private var settingData = false

    private var alignmentChangeListener: ((Int) -> Unit)? = null
    private var characterSpaceChangeListener: ((Float) -> Unit)? = null
    private var lineSpaceChangeListener: ((Float) -> Unit)? = null

    init {
        // Tabs follow AlignmentType order, so a tab's position is the type's ordinal.
        binding.tabLayout.apply {
            addTab(newTab().setIcon(TextEditorDrawableRes.ic_format_align_left_24px).setTag(AlignmentType.LEFT), false)
            addTab(newTab().setIcon(TextEditorDrawableRes.ic_format_align_center_24px).setTag(AlignmentType.CENTER), true)
            addTab(newTab().setIcon(TextEditorDrawableRes.ic_format_align_right_24px).setTag(AlignmentType.RIGHT), false)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val type = tab?.tag as? AlignmentType ?: return
                    if (!settingData) alignmentChangeListener?.invoke(type.value)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        binding.horizontalSeekBar.max = 100
        binding.horizontalSeekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val value = LETTER_SPACING_RANGE.percentToValue(progress.toFloat())
                binding.characterValue.text = progress.toString()
                if (fromUser) characterSpaceChangeListener?.invoke(value)
            }
        })

        binding.verticalSeekBar.max = 100
        binding.verticalSeekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val value = LINE_SPACING_RANGE.percentToValue(progress.toFloat())
                binding.lineValue.text = progress.toString()
                if (fromUser) lineSpaceChangeListener?.invoke(value)
            }
        })
    }

    /**
     * Shows the style's alignment and spacing. No listener is called.
     */
    fun setAlignmentData(alignmentData: TextStyleAlignmentData) {
        settingData = true
        binding.tabLayout.getTabAt(alignmentData.alignment.ordinal)?.select()
        settingData = false
        binding.horizontalSeekBar.progress = LETTER_SPACING_RANGE.toPercent(alignmentData.letterSpacing).toInt()
        binding.verticalSeekBar.progress = LINE_SPACING_RANGE.toPercent(alignmentData.lineSpacing).toInt()
        // An unchanged progress calls no listener, so the labels are set here too.
        binding.characterValue.text = binding.horizontalSeekBar.progress.toString()
        binding.lineValue.text = binding.verticalSeekBar.progress.toString()
    }

    /**
     * The listener gets the AlignmentType value of the tab the user picked.
     */
    fun setAlignmentChangeListener(alignmentChangeListener: (Int) -> Unit) {
        this.alignmentChangeListener = alignmentChangeListener
    }

    fun setAlignmentCharacterSpaceChangeListener(characterSpaceChangeListener: (Float) -> Unit) {
        this.characterSpaceChangeListener = characterSpaceChangeListener
    }

    fun setAlignmentLineSpaceChangeListener(lineSpaceChangeListener: (Float) -> Unit) {
        this.lineSpaceChangeListener = lineSpaceChangeListener
    }

    // This only records the state. Translation and alpha are left for the next slide or size
    // change to apply.
    fun setSlidedIn(slidedIn: Boolean) {
        slideState = if (slidedIn) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    fun slideIn() {
        // slideHeight is 0 until the first size change, so an earlier slide is dropped.
        if (slideHeight == 0f) return
        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true
            animator.setFloatValues(currentTranslation, 0f)
            animator.start()
        }
    }

    fun slideOut() {
        if (slideHeight == 0f) return
        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = false
            animator.setFloatValues(currentTranslation, slideHeight)
            animator.start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        slideHeight = h.toFloat()
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = slideHeight
            currentTranslation = slideHeight
        }
    }

    private fun Range.toPercent(value: Float) = (value - start) * 100 / (end - start)

    private fun Range.percentToValue(value: Float) = value * (end - start) / 100 + start

    companion object {
        /** Letter spacing in ems, as Paint takes it. */
        private val LETTER_SPACING_RANGE = Range(0f, 0.5f)

        /** Multiplier of the line height. */
        private val LINE_SPACING_RANGE = Range(0.5f, 2.5f)
    }
}

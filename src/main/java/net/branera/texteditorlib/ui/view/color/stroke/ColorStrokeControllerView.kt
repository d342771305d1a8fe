/*
 * Shows outline choices in two sections, solid colors and then patterns, with a 0–100 slider for
 * stroke width, and reports user changes through two callbacks. setColorStrokeData stores the
 * current TextStyleColorStrokeData, marks and scrolls to the item with the same shader, and sets
 * the slider. Later clicks copy that data with the clicked shader, and drags copy it with a new
 * width, then pass the copy to the matching listener. colorIndex and patternIndex are used both by
 * the tab buttons and by the scroll listener, which lights the tab of the section holding the
 * first visible item.
 */
package net.branera.texteditorlib.ui.view.color.stroke

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.colorstroke.ColorStrokeAdapter
import ui.colorstroke.ColorStrokeItemProvider
import ui.colorstroke.ColorStrokeItemViewState
import app.ui.binding2.ViewColorStrokeControllerBinding
import app.seekbar.SeekBarChangeAdapter
import net.branera.texteditorlib.sticker.shader.ShaderData
import net.branera.texteditorlib.ui.data.Range
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import res.R

class ColorStrokeControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ViewColorStrokeControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_color_stroke_controller,
        this,
        true,
    )

    private val adapter = ColorStrokeAdapter()

    private var items = ColorStrokeItemProvider.createColorStrokeItems(context.applicationContext)
    /**
     * These are the positions of the first color item and the first pattern item, or -1 if there
     * is none. They are taken once from the list built at construction.
     */
    private val colorIndex = items.indexOfFirst { it.textStyleColorStrokeData.shader is ShaderData.Color }
    private val patternIndex = items.indexOfFirst { it.textStyleColorStrokeData.shader is ShaderData.Pattern }

    /**
     * Stays null until setColorStrokeData is called. Until then, clicks only change the highlight,
     * and drags change neither the data nor the label.
     */
    private var colorStrokeData: TextStyleColorStrokeData? = null

    /**
     * Only one callback is kept per slot, so a later setter call replaces the earlier one.
     */
    private var colorStrokeWidthChangeListener: ((TextStyleColorStrokeData) -> Unit)? = null
    private var colorStrokeSelectionListener: ((TextStyleColorStrokeData, Int) -> Unit)? = null

    init {
        binding.rvItems.adapter = adapter

        adapter.setOnItemClickListener { selectedItemViewState, position ->
            selectItem(selectedItemViewState)
            colorStrokeData?.let {
                // Only the shader changes here, while width and range carry over from the stored
                // data.
                colorStrokeData = it.copy(
                    shader = selectedItemViewState.textStyleColorStrokeData.shader
                )
                colorStrokeSelectionListener?.invoke(colorStrokeData!!, position)
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)

                // Progress set in code, as setColorStrokeData does, arrives with fromUser false
                // and is ignored here.
                if (!fromUser) return

                colorStrokeData?.also {
                    // For example, with range start 2, end 10 and progress 25, width becomes 25 *
                    // 8 / 100 + 2 = 4, and the label shows (4 - 2) * 100 / 8 = 25.
                    colorStrokeData = colorStrokeData?.copy(
                        width = it.range.percentToValue(progress.toFloat()),
                    )

                    colorStrokeData?.also { dataIt ->
                        colorStrokeWidthChangeListener?.invoke(dataIt)
                        binding.tvValue.text = dataIt.range.toPercent(dataIt.width).toInt().toString()
                    }
                }
            }
        })

        // Highlight the tab of the section the list has scrolled into
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.rvItems.layoutManager?.also {
                    when (it) {
                        is LinearLayoutManager -> {
                            // A patternIndex of -1 makes this test always true, so the pattern tab
                            // would always be lit.
                            if (it.findFirstVisibleItemPosition() >= patternIndex)
                                showPatternTab()
                            else
                                showColorTab()
                        }
                    }
                }
            }
        })

        binding.colorTab.setOnClickListener {
            // The tab is lit immediately, and the scroll listener keeps updating it while the list
            // moves.
            binding.rvItems.smoothScrollToPosition(colorIndex)
            showColorTab()
        }
        binding.patternTab.setOnClickListener {
            binding.rvItems.smoothScrollToPosition(patternIndex)
            showPatternTab()
        }

        // Marks the first item until data arrives; this throws if the list is empty.
        selectItem(items.first())
        showColorTab()
    }

    private fun selectItem(selected: ColorStrokeItemViewState) {
        // Compares whole items, while setColorStrokeData compares only shaders.
        items.forEach { it.isSelected = it == selected }
        adapter.submitItems(items)
    }

    /**
     * Turns a width in start..end into 0..100, so start 0, end 4 and width 1 give 25. When end
     * equals start, the float division gives NaN or infinity, and toInt then yields 0 or an Int
     * limit.
     */
    private fun Range.toProgress(value: Float) =
        (value - start) * 100 / (end - start)

    private fun Range.toPercent(value: Float) =
        (value - start) * 100 / (end - start)

    /**
     * Reverses the mapping above, so 25 with start 0 and end 4 gives 1.
     */
    private fun Range.percentToValue(value: Float) =
        value * (end - start) / 100 + start

    fun setColorStrokeData(colorStrokeData: TextStyleColorStrokeData) {
        this.colorStrokeData = colorStrokeData

        // Any item with an equal shader is marked, and if none matches, nothing is marked and no
        // scroll happens.
        items.forEach { it.isSelected = it.textStyleColorStrokeData.shader == colorStrokeData.shader }
        adapter.submitItems(items)

        items.indexOfFirst { it.textStyleColorStrokeData.shader == colorStrokeData.shader }.also {
            if (it != -1) {
                binding.rvItems.smoothScrollToPosition(it)
            }
        }

        colorStrokeData.also {
            // max is set first so the progress below is clamped to 0..100 and not to an older max.
            binding.seekBar.max = 100
            binding.seekBar.progress =
                colorStrokeData.range.toProgress(it.width).toInt()

            binding.tvValue.text = it.range.toPercent(it.width).toInt().toString()
        }
    }

    /**
     * The Int passed to this callback is the adapter position of the clicked item.
     */
    fun setColorStrokeSelectionListener(itemSelectListener: (TextStyleColorStrokeData, Int) -> Unit) {
        colorStrokeSelectionListener = itemSelectListener
    }

    fun setColorStrokeWidthChangeListener(colorStrokeWidthChangeListener: (TextStyleColorStrokeData) -> Unit) {
        this.colorStrokeWidthChangeListener = colorStrokeWidthChangeListener
    }

    fun showColorTab() {
        binding.tvColorTab.setTextColor(ContextCompat.getColor(context, R.color.textEditorColor))
        binding.colorTabIndicator.visibility = View.VISIBLE

        binding.tvPatternTab.setTextColor(ContextCompat.getColor(context, R.color.color_white))
        binding.patternTabIndicator.visibility = View.INVISIBLE
    }

    fun showPatternTab() {
        binding.tvColorTab.setTextColor(ContextCompat.getColor(context, R.color.color_white))
        binding.colorTabIndicator.visibility = View.INVISIBLE

        binding.tvPatternTab.setTextColor(ContextCompat.getColor(context, R.color.textEditorColor))
        binding.patternTabIndicator.visibility = View.VISIBLE
    }

    companion object
}

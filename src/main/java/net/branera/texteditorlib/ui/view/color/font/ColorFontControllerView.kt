/*
 * Shows fill choices in two sections, solid colors and then patterns, with a 0–100 slider for
 * opacity, and reports user changes through two callbacks. The host pushes the current
 * TextStyleColorFontData in with setColorFontData. Item clicks and slider drags then build a copy
 * of that data with a new shader or opacity and pass it to the matching listener. The list's
 * scroll position and the two tab buttons share colorIndex and patternIndex, so the lit tab
 * follows the first visible item.
 */
package net.branera.texteditorlib.ui.view.color.font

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
import colorfont.ColorFontItemAdapter
import colorfont.ColorFontItemRepository
import colorfont.ColorFontItemState
import app.ui.binding2.ViewColorFontControllerBinding
import app.seekbar.SeekBarChangeAdapter
import net.branera.texteditorlib.sticker.shader.ShaderData
import net.branera.texteditorlib.ui.data.Range
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import res.R

class ColorFontControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ViewColorFontControllerBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_color_font_controller,
            this,
            true,
        )

    private val adapter = ColorFontItemAdapter()

    private var items = ColorFontItemRepository.createColorFontItems(context.applicationContext)
    /**
     * These are the positions of the first color item and the first pattern item, or -1 when the
     * list has no such shader. They are computed once, at construction, from the list as first
     * built.
     */
    private val colorIndex = items.indexOfFirst { it.fontData.shader is ShaderData.Color }
    private val patternIndex = items.indexOfFirst { it.fontData.shader is ShaderData.Pattern }

    /**
     * Holds the last data given to setColorFontData, replaced by each click and drag. It is null
     * until that call, and while it is null clicks only move the highlight and no callback fires.
     */
    private var colorFontData: TextStyleColorFontData? = null

    /**
     * Each slot holds one callback, so setting a listener again replaces the previous one.
     */
    private var colorFontOpacityChangeListener: ((TextStyleColorFontData) -> Unit)? = null
    private var colorFontSelectionListener: ((TextStyleColorFontData, Int) -> Unit)? = null

    init {
        binding.rvItems.adapter = adapter

        adapter.setOnItemClickListener { selectedItemViewState, position ->
            selectItem(selectedItemViewState)
            colorFontData?.let {
                // The shader comes from the clicked item, while opacity and range are kept from
                // the stored data.
                colorFontData = it.copy(
                    shader = selectedItemViewState.fontData.shader
                )
                colorFontSelectionListener?.invoke(colorFontData!!, position)
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // Skips changes made in code, such as the progress set in setColorFontData, so
                // only drags are reported.
                if (!fromUser) return

                colorFontData?.let {
                    // For example, range start 0, end 1 and progress 40 give opacity 40 * 1 / 100
                    // + 0 = 0.4, and the label then shows toPercent(0.4) = 40.
                    colorFontData = colorFontData?.copy(
                        opacity = it.range.percentToValue(progress.toFloat()),
                    )
                    colorFontData?.let { itColorData ->
                        colorFontOpacityChangeListener?.invoke(itColorData)
                        binding.tvValue.setText(itColorData.range.toPercent(itColorData.opacity).toInt().toString())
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
                            // If patternIndex is -1, this test is always true, because positions
                            // are never below -1, so the pattern tab stays lit.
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
            // The tab is lit at once, and the scroll listener sets it again as the list moves.
            binding.rvItems.smoothScrollToPosition(colorIndex)
            showColorTab()
        }
        binding.patternTab.setOnClickListener {
            binding.rvItems.smoothScrollToPosition(patternIndex)
            showPatternTab()
        }

        // items.first() throws on an empty list.
        selectItem(items.first())
        showColorTab()
    }

    private fun selectItem(selected: ColorFontItemState) {
        // Matches the whole item, whereas setColorFontData matches by shader only.
        items.forEach { it.isSelected = it == selected }
        adapter.submitItems(items)
    }

    /**
     * Maps a value in start..end onto 0..100; for start 2, end 10 and value 6 this gives 4 * 100 /
     * 8 = 50. When end equals start, the division gives NaN or infinity, which toInt turns into 0
     * or an Int limit.
     */
    private fun Range.toProgress(value: Float) =
        (value - start) * 100 / (end - start)

    private fun Range.toPercent(value: Float) =
        (value - start) * 100 / (end - start)

    /**
     * Reverses toProgress, so 50 with start 2 and end 10 gives 50 * 8 / 100 + 2 = 6.
     */
    private fun Range.percentToValue(value: Float) =
        value * (end - start) / 100 + start

    fun setColorFontData(colorFontData: TextStyleColorFontData) {
        this.colorFontData = colorFontData

        // Every item whose shader equals the given one is marked, and none is marked when nothing
        // matches, in which case the scroll below is skipped.
        items.forEach { it.isSelected = it.fontData.shader == colorFontData.shader }
        adapter.submitItems(items)

        items.indexOfFirst { it.fontData.shader == colorFontData.shader }.also {
            if (it != -1) {
                binding.rvItems.smoothScrollToPosition(it)
            }
        }

        colorFontData.also {
            // max is set before progress so the new value is not clamped to an earlier max.
            binding.seekBar.max = 100
            binding.seekBar.progress =
                colorFontData.range
                    .toProgress(colorFontData.opacity).toInt()

            binding.tvValue.text = it.range.toPercent(it.opacity).toInt().toString()
        }
    }

    fun setColorFontOpacityChangeListener(colorFontOpacityChangeListener: (TextStyleColorFontData) -> Unit) {
        this.colorFontOpacityChangeListener = colorFontOpacityChangeListener
    }

    fun setColorFontSelectionListener(itemSelectListener: (TextStyleColorFontData, Int) -> Unit) {
        colorFontSelectionListener = itemSelectListener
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

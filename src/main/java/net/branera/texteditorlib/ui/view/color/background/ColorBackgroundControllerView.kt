/*
 * Shows a background color picker made of a scrolling list of color and pattern items under two
 * section headers, plus an opacity seek bar with a numeric label. Picking an item or dragging the
 * seek bar copies the held TextStyleColorBackgroundData with the new shader or value and reports
 * the copy to the matching listener. Scrolling the list and tapping a header keep the highlighted
 * header in step with the visible section. setColorBackgroundData must run first: until then
 * colorData is null, so picking an item only moves the selection and no listener is called.
 */
package net.branera.texteditorlib.ui.view.color.background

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
import app.ui.binding2.RecyclerPanelBindingBase
import text.editor.res.TextEditorColorRes
import text.editor.res.TextEditorLayoutRes
import app.seekbar.SeekBarChangeAdapter
import coloritems.ColorItemAdapter
import coloritems.ColorItemViewState
import coloritems.ColorItemsProvider
import net.branera.texteditorlib.sticker.shader.ShaderData
import net.branera.texteditorlib.ui.data.Range
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData

class ColorBackgroundControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: RecyclerPanelBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), TextEditorLayoutRes.view_color_background_controller, this, true)

    private var colorData: TextStyleColorBackgroundData? = null
    private var opacityListener: ((TextStyleColorBackgroundData) -> Unit)? = null
    private var selectListener: ((TextStyleColorBackgroundData, Int) -> Unit)? = null

    private val adapter: ColorItemAdapter = ColorItemAdapter()

    /**
     * Loaded once at construction; the same item objects are changed in place for selection and
     * handed back to the adapter.
     */
    private var items: List<ColorItemViewState> = ColorItemsProvider.load(context.applicationContext)
    /**
     * Index of the first plain color item and, below, of the first pattern item; the header taps
     * scroll to them and the scroll listener treats every position from patternIndex on as the
     * pattern section.
     */
    private val colorIndex = items.indexOfFirst { it.style.shader is ShaderData.Color }
    private val patternIndex = items.indexOfFirst { it.style.shader is ShaderData.Pattern }

    init {
        binding.recyclerView.adapter = adapter
        // The selection is shown even before data is set, but the listener is only called once
        // colorData exists.
        adapter.setOnItemSelected { item, itemPosition ->
            selectItem(item)
            colorData?.let {
                val dataUpdated = it.copy(shader = item.style.shader)
                colorData = dataUpdated
                selectListener?.invoke(dataUpdated, itemPosition)
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // Skips changes made in code, so setting progress in setColorBackgroundData does
                // not fire the opacity listener.
                if (fromUser) {
                    colorData?.let {
                        // Progress is a percent of the range: for a range of 0 to 255, progress 50
                        // gives 127.5.
                        colorData = it.copy(value = percentToValue(it.range, progress.toFloat()))
                        opacityListener?.invoke(colorData!!)
                        binding.title.text = valueToPercentLabel(colorData!!.range, colorData!!.value).toInt().toString()
                    }
                }
            }
        })

        // Highlights the section whose items are currently scrolled into view
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.recyclerView.layoutManager
                layoutManager?.let {
                    when (it) {
                        is LinearLayoutManager -> {
                            // Only the first visible position decides, so the pattern header
                            // lights up as soon as the first pattern item reaches the start of the
                            // list.
                            if (it.findFirstVisibleItemPosition() >= patternIndex) showPatternSection()
                            else showColorSection()
                        }
                    }
                }
            }
        })

        // Each header tap jumps the list to the start of its section and highlights that header.
        binding.layout.setOnClickListener {
            binding.recyclerView.scrollToPosition(colorIndex)
            showColorSection()
        }
        binding.layout1.setOnClickListener {
            binding.recyclerView.scrollToPosition(patternIndex)
            showPatternSection()
        }

        // Starts with the last item marked selected and the color header highlighted until real
        // data arrives.
        selectItem(items.last())
        showColorSection()
    }


    /**
     * Maps a value to 0 to 100 within the range: 127.5 in a range of 0 to 255 gives 50.
     */
    fun valueToPercent(range: Range, value: Float): Float = (value - range.start) * 100F / (range.end - range.start)
    fun valueToPercentLabel(range: Range, value: Float): Float = (value - range.start) * 100F / (range.end - range.start)
    fun percentToValue(range: Range, percent: Float): Float = (range.end - range.start) * percent / 100F + range.start

    /**
     * Marks exactly the items equal to the given one as selected and resends the whole list to the
     * adapter.
     */
    private fun selectItem(item: ColorItemViewState) {
        items.forEach { viewState -> viewState.selected = viewState == item }
        adapter.setItems(items)
    }

    /**
     * Highlights the color header and its underline and dims the pattern header;
     * showPatternSection does the reverse.
     */
    fun showColorSection() {
        binding.label.setTextColor(ContextCompat.getColor(context, TextEditorColorRes.textEditorColor))
        binding.divider.visibility = View.VISIBLE
        binding.value.setTextColor(ContextCompat.getColor(context, TextEditorColorRes.color_white))
        binding.divider1.visibility = View.INVISIBLE
    }

    fun showPatternSection() {
        binding.label.setTextColor(ContextCompat.getColor(context, TextEditorColorRes.color_white))
        binding.divider.visibility = View.INVISIBLE
        binding.value.setTextColor(ContextCompat.getColor(context, TextEditorColorRes.textEditorColor))
        binding.divider1.visibility = View.VISIBLE
    }

    /**
     * Replaces the held data, selects every item whose shader equals the data's, and scrolls to
     * the first such item if there is one.
     */
    fun setColorBackgroundData(colorBackgroundData: TextStyleColorBackgroundData) {
        colorData = colorBackgroundData
        items.forEach {
            it.selected = it.style.shader == colorBackgroundData.shader
        }
        adapter.setItems(items)
        val position = items.indexOfFirst { it.style.shader == colorBackgroundData.shader }
        if (position != -1) {
            binding.recyclerView.scrollToPosition(position)
        }
        // A max of 100 makes progress a whole percent; toInt truncates, so 49.8 becomes 49 on both
        // the bar and the label.
        binding.seekBar.max = 100
        binding.seekBar.progress = valueToPercent(colorBackgroundData.range, colorBackgroundData.value).toInt()
        binding.title.text = valueToPercentLabel(colorBackgroundData.range, colorBackgroundData.value).toInt().toString()
    }

    /// LISTENERS

    fun setColorBackgroundOpacityChangeListener(
        colorBackgroundOpacityChangeListener: (TextStyleColorBackgroundData) -> Unit
    ) {
        // Replaces any earlier listener; only the latest one is called.
        opacityListener = colorBackgroundOpacityChangeListener
    }

    fun setColorBackgroundSelectionListener(itemSelectListener: (TextStyleColorBackgroundData, Int) -> Unit) {
        selectListener = itemSelectListener
    }

    companion object
}

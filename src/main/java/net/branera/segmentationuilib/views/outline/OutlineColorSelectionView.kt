/*
 * Keeps the outline colours from OutlineColorItemRepository in a list with at most one selected,
 * and reports the selected colour together with a thickness read from the seek bar. A tap in the
 * adapter and a user drag on the seek bar both report UPDATE, while refresh reports SELECT. The
 * selection lives both in selectedIndex and in the isSelected flags of the item states the adapter
 * is given, and selectItem keeps the two in step. Nothing is reported while no colour is selected.
 */
package net.branera.segmentationuilib.views.outline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding2.ColorRecyclerBinding
import app.editor.res.EditorDimenRes
import app.editor.res.EditorLayoutRes
import app.view.ViewInflater
import net.branera.segmentationuilib.views.outline.data.OutlineDataChangeType
import outline.OutlineColorDrawControlData
import outlinecolor.OutlineColorItemRepository
import seekbar.SeekBarListenerAdapter
import ui.outline.OutlineColorItemAdapter
import ui.outline.OutlineColorItemViewState

/**
 * Picks the colour of a plain outline and sets its thickness with a seek bar, like the dash and
 * shape panels; each change is reported as OutlineColorDrawControlData.
 */
class OutlineColorSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ColorRecyclerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), EditorLayoutRes.layout_outline_color, this, true)

    /**
     * E.g. a maximum of 40 px and progress 25 of 100 give a thickness of 10 px; progress 0 gives
     * 0, which is raised to 1.
     */
    private val maxThickness = resources.getDimensionPixelSize(EditorDimenRes.outlineMaxColorSize).toFloat()
    private val itemStates: ArrayList<OutlineColorItemViewState> = OutlineColorItemRepository.getItems()
    private val adapter = OutlineColorItemAdapter()
    /**
     * -1 means nothing is selected; getOrNull then yields null, so dispatchDataChanged stays
     * silent.
     */
    private var selectedIndex = -1

    var colorDrawDataChangedListener: ((OutlineDataChangeType, OutlineColorDrawControlData) -> Unit)? = null

    /** Scales the seek bar fraction to the maximum dimension, at least one pixel. */
    val thickness: Float
        get() = (maxThickness * binding.tvLineWidth.progress / binding.tvLineWidth.max).coerceAtLeast(1f)

    init {
        binding.colorRecyclerView.adapter = adapter
        (binding.colorRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // selectItem runs first so that the report reads the newly selected colour.
        adapter.itemSelectedListener = { item ->
            selectItem(item.currentSelectedItemIndex)
            dispatchDataChanged(OutlineDataChangeType.UPDATE)
        }
        adapter.setItems(itemStates)
        // This selection reports nothing; the first report comes from refresh or from the user.
        if (itemStates.isNotEmpty()) selectItem(0)

        binding.tvLineWidth.setOnSeekBarChangeListener(object : SeekBarListenerAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set from code is not reported.
                if (fromUser) dispatchDataChanged(OutlineDataChangeType.UPDATE)
            }
        })
    }

    fun refresh() {
        ViewInflater.update(this)
        dispatchDataChanged(OutlineDataChangeType.SELECT)
    }

    /**
     * E.g. moving from 2 to 5 clears item 2, marks item 5 and passes (2, 5) to the adapter before
     * selectedIndex becomes 5; -1 clears the selection, and an index outside the list throws.
     */
    fun selectItem(index: Int) {
        if (selectedIndex != -1) itemStates[selectedIndex].isSelected = false
        if (index != -1) itemStates[index].isSelected = true
        adapter.setItemsWithSelection(itemStates, selectedIndex, index)
        selectedIndex = index
    }

    private fun dispatchDataChanged(type: OutlineDataChangeType) {
        val color = itemStates.getOrNull(selectedIndex)?.bgColor ?: return
        colorDrawDataChangedListener?.invoke(type, OutlineColorDrawControlData(color, thickness))
    }
}

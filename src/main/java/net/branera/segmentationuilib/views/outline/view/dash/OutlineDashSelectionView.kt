/*
 * A dash style picker made of a list of dash items from OutlineDashDefaults, shown through
 * OutlineColorItemAdapter, plus two seek bars for dash length and gap. Picking an item or dragging
 * a bar builds an OutlineDashDrawControlData from the selected item's bgColor and both lengths,
 * then passes it with UPDATE to dashDrawDataChangedListener. notifySelected sends the same data
 * with SELECT. The first item is selected during construction, before any listener can be set.
 */
package net.branera.segmentationuilib.views.outline.view.dash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding2.DashRecyclerBinding
import app.editor.res.EditorDimenRes
import app.editor.res.EditorLayoutRes
import net.branera.segmentationuilib.views.outline.data.OutlineDataChangeType
import outline.OutlineDashDrawControlData
import ui.outline.OutlineColorItemAdapter
import ui.outline.OutlineDashDefaults
import app.view.ViewInflater

class OutlineDashSelectionView: LinearLayout {
    private val binding: DashRecyclerBinding
    /**
     * Index in dashItems of the item currently marked selected; -1 means none.
     */
    private var selectedIndex: Int = -1

    private val maxDashLength = resources.getDimensionPixelSize(EditorDimenRes.outlineMaxDashLength).toFloat()
    private val maxDashSpace = resources.getDimensionPixelSize(EditorDimenRes.outlineMaxDashSpace).toFloat()


    val dashLength: Float
        get() {
            // A Float times an Int stays a Float, so nothing is truncated to an integer. With max
            // 100, progress 25 and a 40-pixel maximum, the length is 10.
            return maxDashLength * binding.dashLengthSeekBar.progress / binding.dashLengthSeekBar.max
        }

    val spaceLength: Float
        get() {
            return maxDashSpace * binding.dashSpaceSeekBar.progress / binding.dashSpaceSeekBar.max
        }

    private val dashItems = OutlineDashDefaults.defaultItems
    private val adapter = OutlineColorItemAdapter()

    /**
     * The bgColor of the selected dash item, sent as the first value of every dispatch; it is -1
     * until an item is chosen.
     */
    private var selectedDash: Int = -1

    var dashDrawDataChangedListener: ((OutlineDataChangeType, OutlineDashDrawControlData) -> Unit)? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * dashItems and adapter are declared above this block, so they already exist when it runs.
     */
    init {
        val layoutInflator = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflator,
            EditorLayoutRes.layout_outline_dash,
            this,
            true
        )
        adapter.also {
            binding.dashRecyclerView.adapter = it
            (binding.dashRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }.itemSelectedListener = { item ->
            selectItem(item.currentSelectedItemIndex)
            dispatchDashDrawData(OutlineDataChangeType.UPDATE)
        }
        adapter.setItems(dashItems)
        if (dashItems.firstOrNull() != null){
            selectItem(0)
        }

        binding.dashLengthSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags dispatch; progress set from code does not notify the listener.
                if (fromUser) {
                    dispatchDashDrawData(OutlineDataChangeType.UPDATE)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        binding.dashSpaceSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    dispatchDashDrawData(OutlineDataChangeType.UPDATE)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    private fun dispatchDashDrawData(type: OutlineDataChangeType) {
        val dashDrawData = OutlineDashDrawControlData(
            selectedDash,
            dashLength,
            spaceLength
        )
        dashDrawDataChangedListener?.invoke(type, dashDrawData)
    }

    fun notifySelected() {
        ViewInflater.notifyVisible(this)
        dispatchDashDrawData(OutlineDataChangeType.SELECT)
    }

    fun selectItem(index: Int) {
        // The previous mark is cleared before the new one is set, so at most one item is flagged.
        // Any index outside dashItems other than -1 throws.
        if (selectedIndex != -1)
            dashItems[selectedIndex].isSelected = false
        if (index != -1) {
            dashItems[index].isSelected = true
            selectedDash = dashItems[index].bgColor
        }
        // Receives both the old and the new index before selectedIndex is overwritten.
        adapter.setItemsWithSelection(dashItems, selectedIndex, index)
        selectedIndex = index

    }


}

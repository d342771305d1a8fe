/*
 * Provides a panel in which the user picks an outline shape from a RecyclerView and sets shape
 * size and spacing with two seek bars. It reports each change to a listener. A click on an item
 * calls selectShape, which marks the item and caches its shape list and preview icon.
 * dispatchDataChanged then combines those cached fields with the seek bar values into an
 * OutlineShapeDrawControlData. Clicks send SELECT and user seek bar drags send UPDATE.
 */
package net.branera.segmentationuilib.views.outline.view.shape

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding2.ShapeOutlineBinding
import net.branera.segmentationuilib.views.outline.data.OutlineDataChangeType
import outline.OutlineShapeDrawControlData
import outlineshape.OutlineShapeAdapter
import outlineshape.OutlineShapeItemViewState
import outlineshape.OutlineShapeRepository
import app.editor.res.EditorDimenRes
import app.editor.res.EditorLayoutRes
import seekbar.SeekBarListenerAdapter
import app.view.ViewInflater

class OutlineShapeSelectionView : LinearLayout {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's children. It runs as a
     * property initializer, so it is ready before the constructor body uses it.
     */
    val binding: ShapeOutlineBinding = DataBindingUtil.inflate(
        LayoutInflater.from(
            context,
        ),
        EditorLayoutRes.layout_outline_shape,
        this,
        true,
    )

    private val minShapeSize = resources.getDimensionPixelSize(EditorDimenRes.outlineMinShapeSize)
    private val maxShapeSize = resources.getDimensionPixelSize(EditorDimenRes.outlineMaxShapeSize)
    private val maxShapeSpace = resources.getDimensionPixelSize(EditorDimenRes.outlineMaxShapeSpace)
        .toFloat()
    /**
     * -1 means no item is selected; selectShape reads it as the previous selection before
     * overwriting it.
     */
    private var selectedIndex = -1

    /**
     * The items are mutated in place through isSelected, and the adapter receives this same list.
     */
    private val shapeItems: ArrayList<OutlineShapeItemViewState> =
        OutlineShapeRepository.getItems()

    private val adapter: OutlineShapeAdapter = OutlineShapeAdapter()

    var shapeDrawDataChangedListener: ((OutlineDataChangeType, OutlineShapeDrawControlData) -> Unit)? = null

    /**
     * Stays null until a shape is selected; dispatchDataChanged sends an empty list in that case.
     */
    private var shapeList: List<Int>? = null
    private var selectedShapeType: Int = 0

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, att: AttributeSet?) : this(context, att, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        binding.shapeRecyclerView.adapter = adapter
        (binding.shapeRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        adapter.onItemClickListener = { onShapeItemClicked(it) }
        adapter.replaceItems(shapeItems)

        // The guard keeps selectShape(0) from indexing an empty list. This first selection sends
        // nothing to shapeDrawDataChangedListener.
        if (shapeItems.firstOrNull() != null) {
            selectShape(0)
        }

        binding.seekBarSpace.setOnSeekBarChangeListener(object : SeekBarListenerAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The fromUser check means progress set from code does not send an update.
                if (fromUser) {
                    notifyDataChanged(OutlineDataChangeType.UPDATE)
                }
            }
        })

        binding.seekBarSize.setOnSeekBarChangeListener(object : SeekBarListenerAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    notifyDataChanged(OutlineDataChangeType.UPDATE)
                }
            }
        })
    }

    private fun onShapeItemClicked(item: OutlineShapeItemViewState) {
        // Uses the index stored in the item, not the adapter position.
        selectShape(item.currentSelectedItemIndex)
        dispatchDataChanged(OutlineDataChangeType.SELECT)
    }

    private fun notifyDataChanged(outlineDataChangeType: OutlineDataChangeType) {
        dispatchDataChanged(outlineDataChangeType)
    }

    /**
     * Builds a new data object from the current state on every call, so the listener always sees
     * the seek bar positions as they are right now.
     */
    private fun dispatchDataChanged(outlineDataChangeType: OutlineDataChangeType) {
        val data = OutlineShapeDrawControlData(
            selectedShapeType,
            shapeList ?: arrayListOf(),
            null,
            getShapeSpace(),
            getShapeSize(),
        )
        shapeDrawDataChangedListener?.invoke(outlineDataChangeType, data)
    }

    /**
     * Multiplies before dividing in Int arithmetic, so the result truncates and ranges from min to
     * min+max. For example, min 10, max 100 and progress 50 of 100 give 10 + 5000 / 100 = 60.
     */
    fun getShapeSize(): Int = minShapeSize + (maxShapeSize * binding.seekBarSize.progress / binding.seekBarSize.max)

    /**
     * Float arithmetic, so nothing is truncated: max 20 and progress 25 of 100 give 20 * 25 / 100
     * = 5.0.
     */
    fun getShapeSpace(): Float = (maxShapeSpace * binding.seekBarSpace.progress / binding.seekBarSpace.max)

    fun refresh() {
        ViewInflater.update(this)
        // Sends SELECT so the listener gets the current state again without any user input.
        dispatchDataChanged(OutlineDataChangeType.SELECT)
    }

    /**
     * An index of -1 only clears the mark. The cached shapeList and selectedShapeType keep their
     * last values.
     */
    fun selectShape(index: Int) {
        if (selectedIndex != -1) {
            shapeItems[selectedIndex].isSelected = false
        }

        if (index != -1) {
            shapeItems[index].isSelected = true
            val shapeViewOutlinedData = shapeItems[index].outlineShapeData
            // Keeps only the Int elements of the item's shape list.
            shapeList = shapeViewOutlinedData.shapeList.filterIsInstance<Int>()
            selectedShapeType = shapeViewOutlinedData.previewIcon
        }

        // Runs before selectedIndex is overwritten, so the adapter gets both the old and the new
        // index and can update both rows.
        adapter.updateItemsAndNotify(shapeItems, selectedIndex, index)
        selectedIndex = index
    }
}

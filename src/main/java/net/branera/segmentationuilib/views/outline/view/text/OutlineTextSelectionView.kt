/*
 * Provides a text outline panel with a font RecyclerView and a colour item RecyclerView. Callers
 * fill the font list through setOutlineTextItemViewStateList. Selecting a colour item marks it and
 * copies its bgColor into selectedFontId, then sends UPDATE. Each dispatch packs the public text
 * properties (text, typeface, font id, colour, spacings) into an OutlineTextDrawControlData.
 * Setting those properties does not notify the listener; refresh or a colour selection does.
 */
package net.branera.segmentationuilib.views.outline.view.text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding2.TextColorPanelBinding
import font.FontItemAdapter
import text.outline.PreviewItem
import net.branera.segmentationuilib.views.outline.data.OutlineDataChangeType
import outline.OutlineTextDrawControlData
import ui.outline.OutlineColorItemAdapter
import outlinecolor.OutlineColorItemRepository
import ui.outline.OutlineColorItemViewState
import app.editor.res.EditorLayoutRes
import app.view.ViewInflater

class OutlineTextSelectionView : LinearLayout {

    val binding: TextColorPanelBinding = DataBindingUtil.inflate(
        LayoutInflater.from(
            context,
        ),
        EditorLayoutRes.layout_outline_text,
        this,
        true,
    )

    private var lastSelectedIndex = -1
    /**
     * -1 means no colour item is selected.
     */
    private var selectedIndex = -1
    var textDrawDataChangedListener: ((OutlineDataChangeType, OutlineTextDrawControlData) -> Unit)? = null
    /**
     * These public properties are read only when a dispatch builds its data object.
     */
    var text: String = ""
    var color = Color.BLACK
    var selectedTypeFace = Typeface.DEFAULT
    var selectedFontId = -1
    var lineSpacing = 0F
    var letterSpacing = 0F
    private val fontAdapter = FontItemAdapter()
    /**
     * Mutated in place through isSelected and passed to styleAdapter as the same list.
     */
    private val itemStates: ArrayList<OutlineColorItemViewState> = OutlineColorItemRepository.getItems()
    private val styleAdapter = OutlineColorItemAdapter()

    /**
     * Owned copy of the font preview items, kept as the list given to fontAdapter.
     */
    val itemStateList = ArrayList<PreviewItem>()
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, att: AttributeSet?) : this(context, att, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        binding.textRecyclerView.adapter = fontAdapter
        (binding.textRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        fontAdapter.setOnItemClickListener {
            onFontItemClicked(it)
        }

        binding.textColorRecyclerView.adapter = styleAdapter
        (binding.textColorRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        styleAdapter.itemSelectedListener = { onTextItemSelected(it) }
        styleAdapter.setItems(itemStates)

        // Selects the first colour item without notifying the listener, and only if the list has
        // items.
        if (itemStates.firstOrNull() != null) {
            selectTextItem(0)
        }
    }

    fun onFontItemClicked(item: PreviewItem) {
        throw NullPointerException()
    }

    private fun onTextItemSelected(item: OutlineColorItemViewState) {
        // Colour selections send UPDATE, while refresh sends SELECT.
        selectTextItem(item.currentSelectedItemIndex)
        dispatchDataChanged(OutlineDataChangeType.UPDATE)
    }

    private fun dispatchDataChanged(outlineDataChangeType: OutlineDataChangeType) {
        val data = OutlineTextDrawControlData(
            text,
            selectedTypeFace,
            selectedFontId,
            color,
            lineSpacing,
            letterSpacing,
        )
        textDrawDataChangedListener?.invoke(outlineDataChangeType, data)
    }

    fun refresh() {
        ViewInflater.update(this)
        // Sends the current text state to the listener as SELECT.
        dispatchDataChanged(OutlineDataChangeType.SELECT)
    }

    fun selectTextItem(index: Int) {
        if (selectedIndex != -1) {
            itemStates[selectedIndex].isSelected = false
        }

        if (index != -1) {
            itemStates[index].isSelected = true
            // Stores the colour item's bgColor in selectedFontId, which later goes into the
            // dispatched data.
            selectedFontId = itemStates[index].bgColor
        }

        // Called before selectedIndex is updated, so the adapter gets both the previous and the
        // new index.
        styleAdapter.setItemsWithSelection(itemStates, selectedIndex, index)
        selectedIndex = index
    }

    fun setOutlineTextItemViewStateList(outlineTextItemViewStateList: ArrayList<PreviewItem>) {
        // Clearing and refilling keeps the same list instance and copies the contents, so later
        // changes to the caller's list do not reach the adapter.
        itemStateList.clear()
        itemStateList.addAll(outlineTextItemViewStateList)
        fontAdapter.setItems(itemStateList)

        itemStateList.firstOrNull()?.let {
        }
    }
}

/*
 * Shows a list of mirror preview items in a RecyclerView and keeps the selection flags on them in
 * step. The init block reads the layout attributes to choose a two-D or three-D item set, builds
 * that list once and gives it to the adapter. After that only the flags and colors on the items
 * change, never the list itself. Every selection path ends in selectItem, which updates the flags,
 * pushes the list back to the adapter and then notifies onItemSelectedListener.
 */
package net.branera.imagemirrorlib.ui.mirrorlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ui.binding.mirror.RecyclerBinding
import mirror.MirrorPageState
import app.view.inflateView
import mirrorlist.MirrorListBuilder
import mirror.preview.MirrorPreviewAdapter
import mirror.preview.MirrorPreviewItemViewState
import resources.ColorIds
import resources.LayoutIds
import resources.StyleableIds

class MirrorListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: RecyclerBinding = inflateView(LayoutIds.view_mirror_list_view)
    private val adapter: MirrorPreviewAdapter = MirrorPreviewAdapter()
    private var type: MirrorListType = MirrorListType.TWO_D
    private var mirrorColor: Int = ColorIds.alvoToColor
    private var defaultMirrorColor = mirrorColor
    private val items: List<MirrorPreviewItemViewState>

    init {
        // Must run before the list is built, because it sets type, and type picks the builder
        // method below.
        readAttributes(attrs)
        items = when (type) {
            MirrorListType.TWO_D -> MirrorListBuilder().buildTwoD(mirrorColor, defaultMirrorColor)
            MirrorListType.THREE_D -> MirrorListBuilder().buildThreeD(mirrorColor, defaultMirrorColor)
        }
        binding.mirrorPreviewRecyclerView.adapter = adapter
        adapter.setItems(items)
        // Taps in the adapter go through selectItem, so they update the flags and reach the
        // listener in the same way as selections made in code.
        adapter.setClickListener {
            selectItem(it)
        }
    }

    var onItemSelectedListener: ((item: MirrorPreviewItemViewState) -> Unit)? = null

    private fun readAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs,
            StyleableIds.MirrorListView
        )
        val is2D =
            array.getBoolean(StyleableIds.MirrorListView_is2D, false)
        val is3D =
            array.getBoolean(StyleableIds.MirrorListView_is3D, false)
        // is2D wins when both attributes are true, and the list is two-D when neither is set.
        type = when {
            is2D -> MirrorListType.TWO_D
            is3D -> MirrorListType.THREE_D
            else -> MirrorListType.TWO_D
        }
        array.recycle()
    }

    fun selectById(id: Int) {
        val newlySelectedMirror = items.firstOrNull {
            it.getMirrorPreview().id == id
        }
        if (newlySelectedMirror != null) {
            selectItem(newlySelectedMirror)
        } else {
            // Unknown id: fall back to the second entry of the list
            selectItem(items[1])
        }
    }

    fun selectItem(item: MirrorPreviewItemViewState) {
        items.forEach {
            // Items are compared with ==, so every item equal to the argument is marked selected
            // and all the others are cleared.
            it.setSelected(it == item)
        }
        adapter.setItems(items)
        onItemSelectedListener?.invoke(item)
    }

    /**
     * Sends the current selection to the listener again; it does nothing when no item is selected.
     */
    fun selectActiveItem() {
        val activeItem = items.firstOrNull { it.isSelected() }
        if (activeItem != null) {
            selectItem(activeItem)
        }
    }

    fun hasItemWithId(id: Int): Boolean {
        return items.any {
            it.getMirrorPreview().id == id
        }
    }

    fun hasSelectedItem(): Boolean {
        return items.any {
            it.isSelected()
        }
    }

    fun setMirrorConfigData(mirrorConfigState: MirrorPageState) {
        items.forEach {
            it.setAccentColorRes(mirrorConfigState.accentColorRes)
            it.setIconFilterColorRes(mirrorConfigState.iconFilterColorRes)
        }
        // The items are changed in place, so a full adapter refresh is enough and setItems is not
        // needed.
        adapter.notifyDataSetChanged()
    }

}

/*
 * Shows a scrolling list of palette colors for a text shadow and marks the chosen one. The palette
 * list is built once, its items' selected flags are changed in place, and the whole list is handed
 * to the adapter again so it redraws. A tap marks the item, scrolls to it and only then notifies
 * the listener, so the listener sees the new marking. setShadowColorData updates the marking and
 * scroll without notifying.
 */
package net.branera.texteditorlib.ui.view.shadow.color

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ShadowColorsBindingBase
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import res.R
import shadowcolor.ColorPalette
import shadowcolor.ShadowColorAdapter
import shadowcolor.ShadowColorItemState

typealias ColorSelectListener = (ShadowColorItemState) -> Unit

class ShadowColorSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ShadowColorsBindingBase
    private val adapter: ShadowColorAdapter = ShadowColorAdapter()
    private val colors: List<ShadowColorItemState> = ColorPalette.colors()

    init {
        val inflater = LayoutInflater.from(context)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_shadow_color_selection,
            this,
            true
        )
        binding.recyclerViewShadowColors.adapter = adapter
        adapter.replaceItems(colors)
        adapter.onItemClickListener = {
            selectColor(it)
            colorSelectionListener?.invoke(it)
        }
        // Starts with the first palette color marked; an empty palette would make first() throw
        // here.
        selectColor(colors.first())
    }

    private fun selectColor(item: ShadowColorItemState) {
        colors.forEach { color ->
            color.selected = color == item
        }
        adapter.replaceItems(colors)
        val position = colors.indexOfFirst { it == item }
        binding.recyclerViewShadowColors.smoothScrollToPosition(position)
    }

    private var colorSelectionListener: ColorSelectListener? = null

    fun setColorSelectionListener(itemSelectListener: ColorSelectListener) {
        colorSelectionListener = itemSelectListener
    }

    fun setShadowColorData(shadowColorData: TextStyleShadowColorData) {
        colors.forEach { item ->
            item.selected = item.shadowColorData.color == shadowColorData.color
        }
        adapter.replaceItems(colors)

        val index = colors.indexOfFirst { item ->
            item.shadowColorData.color == shadowColorData.color
        }
        if (index != -1) {
            // scroll to the selected color
            binding.recyclerViewShadowColors.smoothScrollToPosition(index)
        }
    }
}

package net.branera.segmentationuilib.views.outline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.OutlineSelectionBinding
import app.editor.res.EditorLayoutRes
import app.view.ViewInflater
import net.branera.segmentationuilib.views.outline.data.OutlineDataChangeType
import net.branera.segmentationuilib.views.outline.data.OutlineDrawType
import outline.OutlineDrawControlData

/**
 * Holds the colour, dash, shape and text panels of the outline editor and shows the one of the
 * chosen OutlineDrawType; whatever a panel reports goes on to outlineDrawDataChangedListener.
 */
class OutlineDrawControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: OutlineSelectionBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), EditorLayoutRes.view_outline_draw_controller, this, true)

    var outlineDrawDataChangedListener: ((OutlineDataChangeType, OutlineDrawControlData) -> Unit)? = null

    init {
        binding.colorSelection.colorDrawDataChangedListener = ::dispatch
        binding.dashSelection.dashDrawDataChangedListener = ::dispatch
        binding.shapeSelection.shapeDrawDataChangedListener = ::dispatch
        binding.textSelection.textDrawDataChangedListener = ::dispatch
        // The first tab, colour, is shown until another is chosen.
        ViewInflater.notifyHidden(binding.dashSelection)
        ViewInflater.notifyHidden(binding.shapeSelection)
        ViewInflater.notifyHidden(binding.textSelection)
    }

    /** Shows the panel of [type], hides the others and reports the panel's current outline. */
    fun showDrawType(type: OutlineDrawType) {
        listOf(binding.colorSelection, binding.dashSelection, binding.shapeSelection, binding.textSelection)
            .forEach { ViewInflater.notifyHidden(it) }
        when (type) {
            OutlineDrawType.COLOR -> binding.colorSelection.refresh()
            OutlineDrawType.DASH -> binding.dashSelection.notifySelected()
            OutlineDrawType.SHAPE -> binding.shapeSelection.refresh()
            OutlineDrawType.TEXT -> binding.textSelection.refresh()
        }
    }

    private fun dispatch(type: OutlineDataChangeType, data: OutlineDrawControlData) {
        outlineDrawDataChangedListener?.invoke(type, data)
    }
}

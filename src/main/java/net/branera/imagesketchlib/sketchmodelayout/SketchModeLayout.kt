/*
 * Shows the sketch modes from SketchModes in a RecyclerView and keeps track of which one is
 * selected. Clicking an item marks it selected by rewriting isSelected on the shared item list,
 * resubmits the list, and reports the item's SketchMode to onSketchModeChangeListener. An edit
 * click hides this layout and then calls onShowSketchEditViewListener. show brings the layout
 * back.
 */
package net.branera.imagesketchlib.sketchmodelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import binding.RecyclerBinding
import app.sketch.LayoutRes
import net.branera.imagesketchlib.SketchMode
import sketch.SketchModeAdapter
import sketch.SketchModeItemViewState
import sketch.SketchModes

class  SketchModeLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: RecyclerBinding
    private val adapter = SketchModeAdapter()
    // Fetched once; selectMode then changes these items in place.
    private val items = SketchModes.INSTANCE.getSketchModes()
    var onShowSketchEditViewListener: (() -> Unit)? = null
    var onSketchModeChangeListener: ((SketchMode) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding =
            DataBindingUtil.inflate<RecyclerBinding>(
                inflater,
                LayoutRes.layout_sketch_mode,
                this,
                true,
            )
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.submitItems(items)
        adapter.setOnItemClickListener(this::handleModeSelected)
        adapter.setOnSketchClickListener(this::handleEditClick)
    }

    private fun handleModeSelected(item: SketchModeItemViewState) {
        selectMode(item)
        onSketchModeChangeListener?.invoke(item.sketchMode)
    }

    private fun handleEditClick(item: SketchModeItemViewState) {
        this.hide()
        onShowSketchEditViewListener?.invoke()
    }

    fun hide() {
        visibility = View.GONE
    }

    // Items are matched by sketchModeImageRes, so every item sharing the selected image is marked
    // selected and all others are cleared. Calling this directly does not fire
    // onSketchModeChangeListener.
    fun selectMode(selected: SketchModeItemViewState) {
        items.forEach { it.isSelected = it.sketchModeImageRes == selected.sketchModeImageRes }
        adapter.submitItems(items)
    }

    fun show() {
        visibility = View.VISIBLE
    }
}

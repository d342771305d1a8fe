/*
 * A sliding panel that lists outlines in a RecyclerView. setOutlineDrawDataList wraps each
 * OutlineViewData in an OutlineItemViewState for OutlineItemAdapter. The adapter's selection
 * callback forwards the chosen item's pathId to onItemDeletedListener. The slide state, range,
 * offset and animator follow the same scheme as OutlineEditView, and ViewInflater is told about
 * visibility from the animator's listeners and on each size change.
 */
package net.branera.segmentationuilib.views.outline.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding2.OutlineAddBinding
import app.editor.res.EditorLayoutRes
import net.branera.segmentationuilib.ViewSlideState
import outline.OutlineItemViewState
import outline.OutlineViewData
import ui.outline.OutlineItemAdapter
import app.view.ViewInflater

class OutlineMainView : FrameLayout {

    private var slideOffset = 0f

    private var slideRange = 0f

    private var slideState = ViewSlideState.SLIDED_OUT

    private var slideAnimator: ValueAnimator? = null

    private val binding: OutlineAddBinding

    private val adapter: OutlineItemAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Receives the pathId of the item picked in the list; while this is null, picks are dropped.
     */
    var onItemDeletedListener: ((Any?) -> Unit)? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            EditorLayoutRes.layout_outline_main, this, true
        )
        slideAnimator = ValueAnimator.ofFloat().apply {
            duration = OutlineEditView.ANIMATOR_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {

                }

                override fun onAnimationEnd(p0: Animator?) {

                }

                override fun onAnimationCancel(p0: Animator?) {

                }

                override fun onAnimationStart(p0: Animator?) {
                    // Visibility follows slideState at the moment each callback runs: visible at
                    // the start of a slide-in, hidden at the end of a slide-out.
                    if (slideState == ViewSlideState.SLIDED_IN)
                        ViewInflater.notifyVisible(this@OutlineMainView)
                }

            })
            addUpdateListener {
                onSlideUpdate(it)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {

                }

                override fun onAnimationEnd(p0: Animator?) {
                    if (slideState == ViewSlideState.SLIDED_OUT)
                        ViewInflater.notifyHidden(this@OutlineMainView)
                }

                override fun onAnimationCancel(p0: Animator?) {

                }

                override fun onAnimationStart(p0: Animator?) {

                }


            })
        }
        // The item animator is cast to SimpleItemAnimator, and the cast throws if the list uses
        // another kind. Change animations are turned off so updated rows are rebound in place
        // without the cross-fade.
        adapter = OutlineItemAdapter().also {
            binding.recyclerViewOutline.adapter = it
            (binding.recyclerViewOutline.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false

        }
        adapter.itemSelectedListener = { outlineItem ->
            onItemDeletedListener?.invoke(outlineItem.outlineViewData.pathId)
        }

    }

    fun setOutlineDrawDataList(outlineDrawDataList: List<OutlineViewData>) {
        // Gives the adapter one view state per data entry, in the same order as the input list.
        adapter.setItems(outlineDrawDataList.map {
            OutlineItemViewState(it)
        })
    }

    private fun onSlideUpdate(value: ValueAnimator) {
        slideOffset = value.animatedValue as Float
        translationY = value.animatedValue as Float
        // For example, an offset of 100 with a range of 400 gives an alpha of 0.75.
        alpha = 1.0f - (value.animatedValue as Float / slideRange)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        slideRange = h.toFloat()
        // Unlike OutlineEditView, every size change resets the offset to the full height and
        // reports the view hidden, whatever slideState holds.
        slideOffset = h.toFloat()
        ViewInflater.notifyHidden(this)
    }

}

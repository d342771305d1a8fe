/*
 * A sliding panel that holds a tab strip and an outline draw controller. It builds one tab for
 * each entry of OutlineDefaults.instance.defaultItems, and selecting a tab tells the controller
 * which draw type to show. Sliding is a vertical translation driven by a single ValueAnimator.
 * slideIn and slideOut set slideState before they start it, so the animator's start and end
 * listeners can report visibility to ViewInflater. onSizeChanged supplies the slide range, and
 * both slide calls return early until it has run.
 */
package net.branera.segmentationuilib.views.outline.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.TabOutlineBinding
import app.editor.res.EditorLayoutRes
import com.google.android.material.tabs.TabLayout
import net.branera.segmentationuilib.ViewSlideState
import net.branera.segmentationuilib.views.outline.data.OutlineDataChangeType
import net.branera.segmentationuilib.views.outline.data.OutlineDrawType
import outline.OutlineDrawControlData
import outline.OutlineDefaults
import app.view.ViewInflater

class OutlineEditView : RelativeLayout {
    val uniqueId: String
        get() = ""

    companion object {
        /**
         * Milliseconds, used by the slide and fade animations here and by OutlineMainView's slide
         * animator.
         */
        const val ANIMATOR_DURATION: Long = 200
    }

    /**
     * Current translationY in pixels: 0 when fully in and slideRange when fully out. Each new
     * slide starts from this value, so reversing mid-slide continues from where the panel is.
     */
    private var slideOffset = 0f

    /**
     * Equals the view's height once onSizeChanged has run, and 0 before that.
     */
    private var slideRange = 0f

    private var slideState = ViewSlideState.SLIDED_OUT

    private var slideAnimator: ValueAnimator? = null

    private val binding: TabOutlineBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // setupTabs stores each tab's draw type in its tag. A null tab or a tag of another
            // type is ignored.
            val pathType = tab?.tag as? OutlineDrawType
            if (pathType != null) {
                binding.outlineDrawControllerView.showDrawType(pathType)
            }
        }

    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            EditorLayoutRes.layout_outline_edit, this, true
        )

        // Created without values; slideIn and slideOut set its start and end values each time
        // before starting it.
        slideAnimator = ValueAnimator.ofFloat().apply {
            duration = ANIMATOR_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {

                }

                override fun onAnimationEnd(p0: Animator?) {

                }

                override fun onAnimationCancel(p0: Animator?) {

                }

                override fun onAnimationStart(p0: Animator?) {
                    // When sliding in, the view is reported visible at the start, so the panel can
                    // be seen while it moves.
                    if (slideState == ViewSlideState.SLIDED_IN)
                        ViewInflater.notifyVisible(this@OutlineEditView)
                }

            })
            addUpdateListener {
                onSlideUpdate(it)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {

                }

                override fun onAnimationEnd(p0: Animator?) {
                    // When sliding out, the view is reported hidden only after the panel has
                    // reached the bottom.
                    if (slideState == ViewSlideState.SLIDED_OUT)
                        ViewInflater.notifyHidden(this@OutlineEditView)
                }

                override fun onAnimationCancel(p0: Animator?) {

                }

                override fun onAnimationStart(p0: Animator?) {
                }

            })
        }
        setupTabs()
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first added tab does not reach showDrawType.
        binding.tabLayoutOutline.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun setupTabs() {
        val tabs = binding.tabLayoutOutline
        // Cleared first so the tab list matches the defaults exactly, in their order.
        tabs.removeAllTabs()
        OutlineDefaults.instance.defaultItems.forEach { item ->
            tabs.newTab().apply {
                setText(item.tabName)
                tag = item.outlineDrawType
            }.let { tab ->
                tabs.addTab(tab)
            }
        }

    }

    /** Receives the outline drawn with the chosen tab's panel. */
    var outlineDrawDataChangedListener: ((OutlineDataChangeType, OutlineDrawControlData) -> Unit)?
        get() = binding.outlineDrawControllerView.outlineDrawDataChangedListener
        set(value) {
            binding.outlineDrawControllerView.outlineDrawDataChangedListener = value
        }

    /** Slides up into view, as the other tabs' panels do; dropped before the view has a size. */
    fun slideIn() {
        if (slideRange == 0f || slideState == ViewSlideState.SLIDED_IN) return
        slideState = ViewSlideState.SLIDED_IN
        // For example, with height 300 and offset 120 partway through a slide-out, this animates
        // from 120 to 0 and ends at full opacity.
        slideAnimator?.setFloatValues(slideOffset, 0f)
        slideAnimator?.start()
    }

    fun slideOut() {
        if (slideRange == 0f || slideState == ViewSlideState.SLIDED_OUT) return
        slideState = ViewSlideState.SLIDED_OUT
        slideAnimator?.setFloatValues(slideOffset, slideRange)
        slideAnimator?.start()
    }

    /** Changes only the state; a slid-out view is hidden at the next size change. */
    fun setSlidedIn(slidedIn: Boolean) {
        slideState = if (slidedIn) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    /**
     * Runs on the view's own property animator, separate from slideAnimator. Both write alpha, so
     * one can override the other while both are running.
     */
    fun fadeIn() {
        animate().alpha(1f).setDuration(ANIMATOR_DURATION).start()
    }

    fun fadeOut() {
        animate().alpha(0f).setDuration(ANIMATOR_DURATION).start()
    }

    private fun onSlideUpdate(value: ValueAnimator) {
        slideOffset = value.animatedValue as Float
        translationY = value.animatedValue as Float
        // Alpha falls linearly as the offset grows: 0 gives 1, 150 of 300 gives 0.5, and the full
        // range gives 0.
        alpha = 1.0f - (value.animatedValue as Float / slideRange)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        slideRange = h.toFloat()
        if (slideState == ViewSlideState.SLIDED_OUT) {
            // A slid-out view moves its stored offset to the new height and is reported hidden;
            // translationY itself is not changed here.
            slideOffset = h.toFloat()
            ViewInflater.notifyHidden(this)
        }
    }
}

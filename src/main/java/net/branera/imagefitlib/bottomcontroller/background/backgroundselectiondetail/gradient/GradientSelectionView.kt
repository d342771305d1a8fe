/*
 * Shows the list of preset gradients as a panel that opens and closes with a circular reveal, and
 * reports choices through a callback. setViewState must be called before each opening: it records
 * the state to restore and the state to edit, highlights the current gradient and reveals the
 * panel. Each tap highlights that item and sends the edited state to the listener straight away as
 * a preview. Apply may send it again. Cancel and back send the recorded previous state instead,
 * and both then hide the panel and notify the visibility listener.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import backgrounditem.BackgroundDetailVisibilityListener
import backgrounditem.BackgroundItemModel
import app.databinding3.GradientListBinding
import gradientlist.GradientAdapter
import app.gradient.GradientItemModel
import app.gradient.GradientPresets
import kotlin.math.hypot
import app.background.LayoutIds
import app.support.hide
import app.support.inflateBindingAttached
import app.support.show
import app.graphics.locationInWindow

class GradientSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: GradientListBinding = inflateBindingAttached(LayoutIds.view_gradient_selection) as GradientListBinding
    /**
     * Built once from GradientPresets with every item unselected. Selection flags are later
     * changed in place and the same list is resubmitted.
     */
    private val items: MutableList<GradientItemModel> = createItems()
    private val adapter = GradientAdapter()

    /**
     * The state sent back on cancel or back. It stays null until setViewState runs, so a revert
     * before that sends null.
     */
    private var previousViewState: BackgroundItemModel? = null
    private var selectedViewState: BackgroundItemModel? = null
    /**
     * Set by a tap and cleared by setViewState. It decides whether confirm sends the selection
     * again.
     */
    private var userSelected = false

    private var gradientSelectedListener: ((BackgroundItemModel?) -> Unit)? = null

    private var visibilityListener: BackgroundDetailVisibilityListener? = null

    init {
        binding.gradientsRecyclerView.adapter = adapter
        adapter.submit(items)

        adapter.setOnItemClickListener { onGradientItemSelected(it) }

        binding.applyButton.setOnClickListener { onConfirmClicked(it) }
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }

        setOnKeyListener { view, keyCode, keyEvent -> handleBackKey(view, keyCode, keyEvent) }
    }

    private fun onGradientItemSelected(item : GradientItemModel){
        userSelected = true
        selectItem(item)
        // withModel runs on the state given to setViewState. If that never happened the state
        // stays null, and the listener receives null.
        selectedViewState = selectedViewState?.withModel(item.model)
        gradientSelectedListener?.invoke(selectedViewState)
    }

    private fun onConfirmClicked(view: View) {
        confirmSelection()
    }

    private fun onCancelClicked(view: View) {
        revertSelection()
    }

    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        var consumed = false
        // Only ACTION_DOWN is consumed, so the matching ACTION_UP of the back key is left to other
        // handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Close if visible; the back press is consumed either way
            if (visibility == VISIBLE) {
                revertSelection()
            }
            consumed = true
        }
        return consumed
    }

    private fun createItems() : MutableList<GradientItemModel>{
        val result = mutableListOf<GradientItemModel>()

        GradientPresets.gradients.forEach { result += GradientItemModel(it, false) }

        return result
    }

    /**
     * Set only by revealFrom with a non-null view. The hide animation reuses it, so the panel
     * shrinks back toward the item that opened it, or toward (0,0) if none was recorded.
     */
    private var revealCenter : Point? = null

    fun hideWithReveal(){
        // The diagonal is the largest distance any corner can be from a point inside the view. For
        // 300×400 that is 500, so starting at that radius covers the whole view.
        val maxRadius = hypot(measuredWidth.toDouble(), measuredHeight.toDouble()).toFloat()
        val radius = 0f
        val anim = ViewAnimationUtils.createCircularReveal(
            this,
            revealCenter?.x ?: 0,
            revealCenter?.y ?: 0,
            maxRadius,
            radius
        ).apply { duration = 300 }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Hiding waits for the end of the animation so the panel stays drawn while the circle
            // shrinks.
            override fun onAnimationEnd(animation: Animator) {
                hide()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        anim.start()
    }

    fun confirmSelection(){
        if(userSelected) {
            gradientSelectedListener?.invoke(selectedViewState)
        }
        hideWithReveal()
        visibilityListener?.onDetailHidden()
    }

    fun revertSelection(){
        gradientSelectedListener?.invoke(previousViewState)
        hideWithReveal()
        visibilityListener?.onDetailHidden()
    }

    fun scrollToTop(){
        val lm = binding.gradientsRecyclerView.layoutManager
        lm?.scrollToPosition(0)
    }

    fun clearSelection(){
        items.forEach { it.selected = false }
        adapter.submit(items)
    }

    /**
     * Highlighting follows currentViewState's model, not newViewState's. A non-gradient background
     * clears every highlight and scrolls back to the first preset.
     */
    fun setViewState(currentViewState : BackgroundItemModel, newViewState : BackgroundItemModel, touchView : View?, animate: Boolean){
        userSelected = false
        previousViewState = currentViewState
        selectedViewState = newViewState

        val model = currentViewState.model
        if ( model is GradientModel) {
            selectModel(model)
        } else {
            clearSelection()
            scrollToTop()
        }

        // Without animation only the states and highlights change. The panel is not shown, the
        // listener is not told, and focus is not taken.
        if(!animate) return

        revealFrom(touchView)
        visibilityListener?.onDetailShown()

        // Taking focus lets the key listener receive the back key while the panel is open.
        isFocusableInTouchMode = true
        requestFocus()

    }

    fun revealFrom(view: View?) {
        view?.let {
            val maxRadius = hypot(this.measuredWidth.toDouble(), this.measuredHeight.toDouble()).toFloat()
            val radius = maxRadius
            val viewLoc = it.locationInWindow()
            val layoutLoc = locationInWindow()
            // Finds the centre of the touched view relative to this panel. With the view at window
            // position (100,500) and size 40×60, and the panel at (0,400), the centre is
            // (120,130).
            val x = (viewLoc.x - layoutLoc.x) + (it.measuredWidth / 2)
            val y = (viewLoc.y - layoutLoc.y) + (it.measuredHeight / 2)
            revealCenter = Point(x, y)

            val anim = ViewAnimationUtils.createCircularReveal(this, revealCenter!!.x, revealCenter!!.y, 0f, radius)
                .apply { duration = 300 }
            show()
            anim.start()
        } ?: show()
    }

    fun selectModel(model: GradientModel){
        items.forEach {
            // An item matches when its model equals the given one. For a GradientModel that
            // compares all four fields, and if nothing matches every highlight is cleared.
            it.selected = it.model == model
        }
        adapter.submit(items)
    }

    fun selectItem(item: GradientItemModel){
        items.forEach {
            // The tapped item becomes the only highlighted one.
            it.selected = it == item
        }
        adapter.submit(items)
    }

    fun setBackgroundDetailVisibilityListener(backgroundDetailVisibilityListener: BackgroundDetailVisibilityListener) {
        visibilityListener = backgroundDetailVisibilityListener
    }

    fun setOnGradientSelectedListener(onGradientSelected: (BackgroundItemModel?) -> Unit) {
        gradientSelectedListener = onGradientSelected
    }
}

/*
 * Hosts a tab layout and five controller panels (spiral, background, motion, blur, outline), all
 * inflated through one binding, and switches between the panels by sliding them in and out.
 * segmentationType holds the type of the selected tab, and expanded records whether that type's
 * panel should be slid in. Selecting a tab slides the previous panel out and the new one in, then
 * reports the change. Reselecting the current tab toggles expanded, and the reselect listener is
 * notified only when the panel expands again. Fading with showCurrentView and hideCurrentView acts
 * only on the current type's panel.
 */
package net.branera.segmentationuilib.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import app.databinding2.EditorBinding
import net.branera.segmentationuilib.SegmentationType
import net.branera.segmentationuilib.SegmentationType.BACKGROUND
import net.branera.segmentationuilib.SegmentationType.BLUR
import net.branera.segmentationuilib.SegmentationType.MOTION
import net.branera.segmentationuilib.SegmentationType.OUTLINE
import net.branera.segmentationuilib.SegmentationType.SPIRAL
import net.branera.segmentationuilib.views.background.selection.ImageBackgroundSelectionView
import net.branera.segmentationuilib.views.blur.ImageBlurControllerView
import net.branera.segmentationuilib.views.motion.ImageMotionControllerView
import net.branera.segmentationuilib.views.outline.view.OutlineEditView
import net.branera.segmentationuilib.views.spiral.selection.ImageSpiralSelectionView
import app.editor.res.EditorLayoutRes
import app.editor.res.SegmentationFragmentInitialViewState

class SegmentationControllerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called after each selectSegmentationType, whether it was triggered by a tab or called
     * directly.
     */
    var currentSegmentationTypeChangeListener: ((type: SegmentationType) -> Unit)? = null
    /**
     * Called from toggleExpanded only when the panel expands again, not when it collapses.
     */
    var currentSegmentationTypeReselectListener: ((type: SegmentationType) -> Unit)? = null

    /**
     * Null until the first selection; while null, every when below falls through to its else
     * branch and does nothing.
     */
    private var segmentationType: SegmentationType? = null

    /**
     * Tracks only the current panel; collapse and tab reselection change it through
     * toggleExpanded.
     */
    private var expanded = false

    private val binding: EditorBinding

    init {
        val inflater = LayoutInflater.from(context)

        // The binding's settings variable is filled later by setInitialViewState.
        binding = DataBindingUtil.inflate(inflater, EditorLayoutRes.view_segmentation_controller, this, true)

        expanded = true

        setupTabListener()
    }

    /**
     * Forces expanded to true whatever its previous value, so switching tabs while collapsed shows
     * the new panel.
     */
    fun selectSegmentationType(type: SegmentationType) {
        expanded = true

        // Reads the previous type here, before segmentationType is updated below, so the panel
        // being left is the one slid out.
        when (segmentationType) {
            (SPIRAL) -> binding.spiralSelectionView.slideOut()
            (BACKGROUND) -> binding.backgroundSelectionView.slideOut()
            MOTION -> binding.motionControllerView.slideOut()
            (BLUR) -> binding.blurControllerView.slideOut()
            OUTLINE -> binding.outlineEditView.slideOut()
            else -> Unit
        }
        // If type equals the previous type, the same panel gets slideOut and then slideIn, and the
        // second call restarts the animation back to offset 0.
        when (type) {
            SPIRAL -> binding.spiralSelectionView.slideIn()
            BACKGROUND -> binding.backgroundSelectionView.slideIn()
            MOTION -> binding.motionControllerView.slideIn()
            BLUR -> binding.blurControllerView.slideIn()
            OUTLINE -> binding.outlineEditView.slideIn()
            else -> Unit
        }

        // Stored before the listener runs, so isMotionSelected already reflects the new type
        // inside the callback.
        segmentationType = type
        currentSegmentationTypeChangeListener?.invoke(type)
    }

    /**
     * Only sets the panels' slide flags, with no animation, so that each panel positions itself at
     * its next size change. The parameter shadows the field, so this controller's own
     * segmentationType is left unchanged.
     */
    fun setupInitialSegmentationTab(segmentationType: SegmentationType) {
        binding.spiralSelectionView.setSlidedIn(segmentationType == SPIRAL)
        binding.backgroundSelectionView.setSlidedIn(segmentationType == BACKGROUND)
        binding.motionControllerView.setSlideIn(segmentationType == MOTION)
        binding.blurControllerView.setSlidedIn(segmentationType == BLUR)
        binding.outlineEditView.setSlidedIn(segmentationType == OUTLINE)
    }

    fun setInitialViewState(segmentationFragmentInitialViewState: SegmentationFragmentInitialViewState) {
        // Assigning the data-binding variable lets the layout's binding expressions read the
        // initial state.
        binding.settings = segmentationFragmentInitialViewState
    }

    fun isMotionSelected(): Boolean {
        return segmentationType == MOTION
    }

    fun showCurrentView() {
        // A no-op while no type is selected; the fade is independent of whether the panel is slid
        // in.
        when (segmentationType) {
            SPIRAL -> binding.spiralSelectionView.fadeIn()
            BACKGROUND -> binding.backgroundSelectionView.fadeIn()
            MOTION -> binding.motionControllerView.fadeIn()
            (BLUR) -> binding.blurControllerView.fadeIn()
            OUTLINE -> binding.outlineEditView.fadeIn()
            else -> Unit
        }
    }

    fun hideCurrentView() {
        when (segmentationType) {
            SPIRAL -> binding.spiralSelectionView.fadeOut()
            BACKGROUND -> binding.backgroundSelectionView.fadeOut()
            MOTION -> binding.motionControllerView.fadeOut()
            (BLUR) -> binding.blurControllerView.fadeOut()
            OUTLINE -> binding.outlineEditView.fadeOut()
            else -> Unit
        }
    }

    fun collapse() {
        // Only ever collapses. Calling it when already collapsed does nothing and does not fire
        // the reselect listener.
        if (expanded) {
            toggleExpanded()
        }
    }

    fun isExpanded() = expanded

    /**
     * Same value as isExpanded.
     */
    fun isControllerExpanded() = isExpanded()

    fun resetSelectionViews() {
        binding.spiralSelectionView.clearItems()
        binding.backgroundSelectionView.clearSelection()
    }

    // Reselecting the current tab toggles its controller; selecting another tab switches to it
    private fun setupTabListener() = binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        // Reselecting the current tab collapses its panel or expands it again.
        override fun onTabReselected(tab: TabLayout.Tab?) = toggleExpanded()

        // A tab whose tag is not a SegmentationType is ignored, and nothing changes.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.tag as? SegmentationType)?.let(::selectSegmentationType)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    })

    private fun toggleExpanded() {
        // Flips expanded first, then slides the current panel to match the new value.
        if (expanded) {
            expanded = false

            when (segmentationType) {
                SPIRAL -> binding.spiralSelectionView.slideOut()
                BACKGROUND -> binding.backgroundSelectionView.slideOut()
                MOTION -> binding.motionControllerView.slideOut()
                BLUR -> binding.blurControllerView.slideOut()
                OUTLINE -> binding.outlineEditView.slideOut()
                else -> Unit
            }
        } else {
            expanded = true

            when (segmentationType) {
                SPIRAL -> binding.spiralSelectionView.slideIn()
                BACKGROUND -> binding.backgroundSelectionView.slideIn()
                MOTION -> binding.motionControllerView.slideIn()
                BLUR -> binding.blurControllerView.slideIn()
                OUTLINE -> binding.outlineEditView.slideIn()
                else -> Unit
            }

            // Fires after the slide-in has started, so listeners see expanded already set to true.
            currentSegmentationTypeReselectListener?.invoke(segmentationType!!)
        }
    }

    /**
     * These read-only accessors hand out the child panels from the binding, so callers can attach
     * their own listeners to them.
     */
    val spiralSelectionView: ImageSpiralSelectionView get() = binding.spiralSelectionView

    val backgroundSelectionView: ImageBackgroundSelectionView get() = binding.backgroundSelectionView

    val motionControllerView: ImageMotionControllerView get() = binding.motionControllerView

    val blurControllerView: ImageBlurControllerView get() = binding.blurControllerView

    val outlineEditView: OutlineEditView get() = binding.outlineEditView
}

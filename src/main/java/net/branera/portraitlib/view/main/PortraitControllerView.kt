/*
 * Keeps one current segmentation type and keeps the two lists in step with it. setupInitialState
 * must run first: it adds the tab listener, sets one list in, stores the starting type and binds
 * the tabs. After that, a tab selection, by touch or through goBack, runs updateSegmentationType
 * and then the selected listener with the isFromUserLock() flag. Reselecting the current tab only
 * runs the reselected listener.
 */
package net.branera.portraitlib.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import net.branera.portraitlib.PortraitSegmentationTabConfig
import net.branera.portraitlib.PortraitSegmentationType
import net.branera.portraitlib.view.portrait.selection.color.ColorSelectionView
import net.branera.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView
import portrait.LayoutRes
import portrait.PortraitControllerInitialViewState
import portrait.binding.SelectionBindingBase
import portrait.isFromUserLock

/**
 * The bottom panel of the portrait screen: a tab per segmentation type, and above it the portrait
 * list (overlay tab) or the colour list (colour tab), one slid in at a time.
 */
class PortraitControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true while the view is constructed, so the tab layout and both
     * lists exist before any method here is called.
     */
    private val binding: SelectionBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context), LayoutRes.view_portrait_controller, this, true
    )

    private var segmentationTypeSelectedListener: ((PortraitSegmentationType, Boolean) -> Unit)? = null
    private var segmentationTypeReselectedListener: ((PortraitSegmentationType, Boolean) -> Unit)? = null
    /**
     * Null until setupInitialState; while null, updateSegmentationType slides no list out and only
     * slides the new one in.
     */
    private var segmentationType: PortraitSegmentationType? = null

    fun setSegmentationTypeSelectedListener(listener: (PortraitSegmentationType, Boolean) -> Unit) {
        segmentationTypeSelectedListener = listener
    }

    fun setSegmentationTypeReselectedListener(listener: (PortraitSegmentationType, Boolean) -> Unit) {
        segmentationTypeReselectedListener = listener
    }

    fun getImagePortraitSelectionView(): ImagePortraitSelectionView = binding.imagePortraitSelectionView

    fun getColorSelectionView(): ColorSelectionView = binding.colorSelectionView

    /** Tags that are not a segmentation type are ignored. */
    private fun addTabSelectionListener() {
        // Called only from setupInitialState; each call adds one more listener to the tab layout.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val type = tab?.tag as? PortraitSegmentationType ?: return
                // The type is stored before the listener runs, so canGoBack() called from the
                // listener already answers for the new tab.
                updateSegmentationType(type)
                segmentationTypeSelectedListener?.invoke(type, binding.tabLayout.isFromUserLock())
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                val type = tab?.tag as? PortraitSegmentationType ?: return
                segmentationTypeReselectedListener?.invoke(type, binding.tabLayout.isFromUserLock())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /** Slides the old type's list out and the new type's list in. */
    fun updateSegmentationType(segmentationType: PortraitSegmentationType) {
        // Repeated calls with the current type, such as onTabSelected after a direct call, replay
        // no animation.
        if (this.segmentationType == segmentationType) return
        // Example: going from PORTRAIT_OVERLAY to PORTRAIT_COLOR slides the image list out, then
        // the colour list in, then stores PORTRAIT_COLOR.
        when (this.segmentationType) {
            PortraitSegmentationType.PORTRAIT_OVERLAY -> binding.imagePortraitSelectionView.slideOut()
            PortraitSegmentationType.PORTRAIT_COLOR -> binding.colorSelectionView.slideOut()
            null -> {}
        }
        when (segmentationType) {
            PortraitSegmentationType.PORTRAIT_OVERLAY -> binding.imagePortraitSelectionView.slideIn()
            PortraitSegmentationType.PORTRAIT_COLOR -> binding.colorSelectionView.slideIn()
        }
        this.segmentationType = segmentationType
    }

    /** The open list is the first step back: back from the colour tab returns to the overlay tab. */
    fun canGoBack(): Boolean =
        segmentationType == PortraitSegmentationType.PORTRAIT_COLOR &&
            findTab(PortraitSegmentationType.PORTRAIT_OVERLAY) != null

    /**
     * Selecting the overlay tab fires onTabSelected, which swaps the lists and notifies the
     * selected listener; without a tab tagged PORTRAIT_OVERLAY nothing happens.
     */
    fun goBack() {
        findTab(PortraitSegmentationType.PORTRAIT_OVERLAY)?.select()
    }

    /**
     * Skips positions for which getTabAt gives null and returns the first tab whose tag equals the
     * type, or null.
     */
    private fun findTab(type: PortraitSegmentationType): TabLayout.Tab? =
        (0 until binding.tabLayout.tabCount).mapNotNull { binding.tabLayout.getTabAt(it) }
            .firstOrNull { it.tag == type }

    fun setupInitialState(
        segmentationType: PortraitSegmentationType,
        tabConfig: PortraitSegmentationTabConfig
    ) {
        addTabSelectionListener()
        binding.imagePortraitSelectionView.setSlidedIn(segmentationType == PortraitSegmentationType.PORTRAIT_OVERLAY)
        binding.colorSelectionView.setSlidedIn(segmentationType == PortraitSegmentationType.PORTRAIT_COLOR)
        // Stored before the model is bound: if binding it selects the starting tab, onTabSelected
        // reaches updateSegmentationType with the same type, which returns without sliding.
        this.segmentationType = segmentationType
        binding.setModel(PortraitControllerInitialViewState(segmentationType, tabConfig))
        // Applies the tabs now, so the initial tab is selected before the first frame.
        binding.executePendingBindings()
    }
}

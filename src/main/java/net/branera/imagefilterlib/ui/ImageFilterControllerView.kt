/*
 * Hosts a tabbed pager whose pages hold the filter, glitch, overlay and adjust lists, and relays
 * each list's selection and value callbacks to the caller. setFilterTabsConfig decides which tabs
 * appear and in what order. The pager position then indexes that enabled list to tell which tab is
 * showing. Reads and writes of the current value, id and name are routed by that tab to the
 * matching list view. It must be configured before any of those routed calls, because the config
 * is late-initialised.
 */
package net.branera.imagefilterlib.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.imagefilter.databinding.FilterPanelBindingBase
import app.support.inflateBindingAttached
import resources.R
import app.adjust.AdjustItemViewState
import app.filter4.FilterItemViewState
import app.filter4.FilterListViewState
import app.glitch2.GlitchItemViewState
import app.glitch2.GlitchListViewState
import filter.adjust.AdjustListViewState
import filter.pager.FilterTabPagerAdapter
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayListViewState
import net.branera.imagefilterlib.FilterTab
import net.branera.imagefilterlib.FilterTab.ADJUST
import net.branera.imagefilterlib.FilterTab.FILTER
import net.branera.imagefilterlib.FilterTab.GLITCH
import net.branera.imagefilterlib.FilterTab.OVERLAY
import net.branera.imagefilterlib.FilterTabConfig

class ImageFilterControllerView : FrameLayout {
    /**
     * Initialised as a property before the init block runs, so the tab layout and pager already
     * exist when init wires them together.
     */
    private val binding: FilterPanelBindingBase = inflateBindingAttached(R.layout.view_filter_controller)
    /**
     * Null until setOnTabChangedListener runs, so page changes before then are dropped, including
     * one caused by setFilterTabsConfig moving the pager.
     */
    private var onTabChangedListener: ((tab: FilterTab) -> Unit)? = null
    /**
     * Holds the tab order used for every page index lookup; reading it before setFilterTabsConfig
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var filterTabConfig: FilterTabConfig
    private lateinit var controllerPagerAdapter: FilterTabPagerAdapter

    /**
     * Page positions follow enabledFilterTabs because the adapter is built from that same list, so
     * with [FILTER, ADJUST] and page 1 showing this yields ADJUST.
     */
    val currSelectedTab
            get() = filterTabConfig.enabledFilterTabs[binding.viewPager.currentItem]

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    init {
        // Links the tab strip to the pager so that tabs and pages select each other.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Reports the tab after each page switch, whether it comes from a swipe or from tapping
        // the linked tab strip.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onTabChangedListener?.invoke(currSelectedTab)
            }
        })
    }

    fun setAdjustListViewState(adjustListViewState: AdjustListViewState) {
        binding.adjustListView.setAdjustListViewState(adjustListViewState)
    }

    fun setFilterListViewState(filterListViewState: FilterListViewState) {
        binding.filterListView.setFilterListViewState(filterListViewState)
    }

    /**
     * Replaces the adapter wholesale, so calling it again rebuilds the pages from the new enabled
     * list.
     */
    fun setFilterTabsConfig(filterTabConfig: FilterTabConfig) {
        this.filterTabConfig = filterTabConfig

        controllerPagerAdapter = FilterTabPagerAdapter(context, filterTabConfig.enabledFilterTabs)
        binding.viewPager.adapter = controllerPagerAdapter
        // Setting the limit to the page count keeps every tab's page alive, so switching tabs does
        // not destroy a list's page.
        binding.viewPager.offscreenPageLimit = controllerPagerAdapter.count
        // Opens on the configured tab by looking up its position in the enabled list.
        binding.viewPager.currentItem =
            filterTabConfig.enabledFilterTabs.indexOf(filterTabConfig.selectedFilterTab)
    }

    fun setGlitchListViewState(glitchListViewState: GlitchListViewState) {
        binding.glitchListView.setGlitchListViewState(glitchListViewState)
    }

    fun setOnAdjustSelectedListener(onItemSelectedListener: (item: AdjustItemViewState) -> Unit) {
        binding.adjustListView.onItemSelectedListener = onItemSelectedListener
    }

    fun setOnAdjustValueChangedListener(onAdjustValueChanged: (value: AdjustItemViewState) -> Unit) {
        binding.adjustListView.onAdjustValueChanged = onAdjustValueChanged
    }

    fun setOnFilterNoneSelectedListener(onFilterNoneSelected: () -> Unit) {
        binding.filterListView.onFilterNoneSelected = onFilterNoneSelected
    }

    fun setOnFilterReselectedListener(onItemSelectedListener: (item: FilterItemViewState) -> Unit) {
        binding.filterListView.onItemReselectedListener = onItemSelectedListener
    }

    fun setOnFilterSelectedListener(onItemSelectedListener: (item: FilterItemViewState) -> Unit) {
        binding.filterListView.onItemSelectedListener = onItemSelectedListener
    }

    fun setOnFilterValueChangedListener(onFilterValueChanged: (value: FilterItemViewState) -> Unit) {
        binding.filterListView.onFilterValueChanged = onFilterValueChanged
    }

    fun setOnGlitchNoneSelectedListener(onGlitchNoneSelected: () -> Unit) {
        binding.glitchListView.onGlitchNoneSelected = onGlitchNoneSelected
    }

    fun setOnGlitchReselectedListener(onItemSelectedListener: (item: GlitchItemViewState) -> Unit) {
        binding.glitchListView.onItemReselectedListener = onItemSelectedListener
    }

    fun setOnGlitchSelectedListener(onItemSelectedListener: (item: GlitchItemViewState) -> Unit) {
        binding.glitchListView.onItemSelectedListener = onItemSelectedListener
    }

    fun setOnGlitchValueChangedListener(onGlitchValueChanged: (value: GlitchItemViewState) -> Unit) {
        binding.glitchListView.onGlitchValueChanged = onGlitchValueChanged
    }

    fun setOnOverlayNoneSelectedListener(onOverlayNoneSelected: () -> Unit) {
        binding.overlayListView.onOverlayNoneSelected = onOverlayNoneSelected
    }

    fun setOnOverlayReselectedListener(onItemSelectedListener: (item: OverlayItemViewState) -> Unit) {
        binding.overlayListView.onItemReselectedListener = onItemSelectedListener
    }

    fun setOnOverlaySelectedListener(onItemSelectedListener: (item: OverlayItemViewState) -> Unit) {
        binding.overlayListView.onItemSelectedListener = onItemSelectedListener
    }

    fun setOnOverlayValueChangedListener(onOverlayValueChanged: (value: OverlayItemViewState) -> Unit) {
        binding.overlayListView.onOverlayValueChanged = onOverlayValueChanged
    }

    fun setOverlayItemViewStateList(overlayListViewState: OverlayListViewState) {
        binding.overlayListView.setOverlayListViewState(overlayListViewState)
    }

    /**
     * Asks only the list behind the visible page, so an id picked on another tab is not returned.
     */
    fun getCurrentSelectedFilterId(): String {
        return when (filterTabConfig.enabledFilterTabs[binding.viewPager.currentItem]) {
            FILTER -> binding.filterListView.getSelectedFilterId()
            GLITCH -> binding.glitchListView.getSelectedGlitchId()
            OVERLAY -> binding.overlayListView.getSelectedOverlayId()
            ADJUST -> binding.adjustListView.getSelectedAdjustId()
        }

    }

    /**
     * Concatenates, without separators, the names of the overlay, filter and glitch selections in
     * that order, skipping any whose id is empty; the adjust list is never consulted. For example,
     * no overlay, a filter named Warm and a glitch named Shift give WarmShift.
     */
    fun getSelectedFiltersCombinedName(): String {
        val builder = StringBuilder();
        if (binding.overlayListView.getSelectedOverlayId().isNotEmpty()) {
            builder.append(binding.overlayListView.getSelectedOverlayName())
        }
        if (binding.filterListView.getSelectedFilterId().isNotEmpty()) {
            builder.append(binding.filterListView.getSelectedFilterName())
        }
        if (binding.glitchListView.getSelectedGlitchId().isNotEmpty()) {
            builder.append(binding.glitchListView.getSelectedGlitchName())
        }
        // Falls back to the literal Empty when nothing was appended, so the result is never an
        // empty string.
        if (builder.length == 0) {
            builder.append("Empty");
        }
        return builder.toString()
    }

    /**
     * Same routing as getCurrentSelectedFilterId, but returns the visible list's selected name
     * instead of its id.
     */
    fun getCurrentSelectedFilterName() =
        when (filterTabConfig.enabledFilterTabs[binding.viewPager.currentItem]) {
            FILTER -> binding.filterListView.getSelectedFilterName()
            GLITCH -> binding.glitchListView.getSelectedGlitchName()
            OVERLAY -> binding.overlayListView.getSelectedOverlayName()
            ADJUST -> binding.adjustListView.getSelectedAdjustName()
        }

    // Passes the value to the list view of the currently shown tab.
    fun updateCurrentValue(value: Float) {
        // The overlay list takes the value through applyOverlayValue, while the other three lists
        // use updateSelectedValue.
        when (filterTabConfig.enabledFilterTabs[binding.viewPager.currentItem]) {
            FILTER -> binding.filterListView.updateSelectedValue(value)
            GLITCH -> binding.glitchListView.updateSelectedValue(value)
            OVERLAY -> binding.overlayListView.applyOverlayValue(value)
            ADJUST -> binding.adjustListView.updateSelectedValue(value)
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnTabChangedListener(tabChangedListener: (tab: FilterTab) -> Unit) {
        onTabChangedListener = tabChangedListener
    }
}

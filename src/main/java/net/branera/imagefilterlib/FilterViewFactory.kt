/*
 * Builds and updates a GPUImage filter chain from a FragmentViewState. createView either builds a
 * new group for states that change the chain's contents, or re-applies a value to a filter kept
 * from the last build and returns null. The kept filters live in four fields that only
 * createGroupViews assigns, so in-place updates work on whatever the latest build stored; before
 * any build those fields are null. The same filter objects are both stored and added to the
 * returned group, so an in-place update changes that group directly. Group order is filter,
 * glitch, overlay, then the adjust filters in list order.
 */
package net.branera.imagefilterlib

import android.content.Context
import app.adjust.AdjustItemViewState
import app.filter4.FilterItemViewState
import app.glitch2.GlitchItemViewState
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState
import filter2.FilterApplier
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup as ImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as ImageFilter
import processor.ImageProcessor

class FilterViewFactory(appContext: Context) {

    /**
     * Turns a filter model into a GPUImage filter in createGroupViews.
     */
    private val imageProcessor: ImageProcessor = ImageProcessor(appContext)

    /**
     * These four fields hold the filters from the latest createGroupViews call, so later
     * value-only states can change them without rebuilding the group.
     */
    private var filterItemView: ImageFilter? = null
    private var glitchItemView: ImageFilter? = null
    private var overlayItemView: ImageFilter? = null
    private var adjustItemViews: ArrayList<ImageFilter>? = null

    /**
     * A null result means no group was built; at most one stored filter had its value re-applied.
     * For example, a ToggleState re-applies the filter item's value to filterItemView and returns
     * null.
     */
    fun createView(fragmentViewState: FragmentViewState): ImageFilter? {
        // This uses FragmentViewState.isEmpty, under which an empty adjust list also counts as
        // empty, so such a state gets the pass-through group.
        return if (fragmentViewState.isEmpty()) {
            createEmptyView()
        } else {
            // These states rebuild the whole filter chain; the others only update existing filters
            when (fragmentViewState.filterState) {
                is FilterState.SelectedState,
                is FilterState.EnabledState,
                is FilterState.ActiveState,
                is FilterState.AdjustItemChangedState
                -> {
                    // Rebuilding replaces every stored filter field, so any updates applied
                    // earlier to the old filters are dropped in favour of the values held in the
                    // state.
                    createGroupViews(fragmentViewState.filterGroupViewState)
                }
                else -> { when (val filterState = fragmentViewState.filterState) {
                    is FilterState.ModifiedState -> {
                        updateOverlayItemView(fragmentViewState.filterGroupViewState.overlayItemViewState)
                    }
                    is FilterState.ResetState -> {}
                    is FilterState.ChangedState -> {
                        updateGlitchItemView(fragmentViewState.filterGroupViewState.glitchItemViewState)
                    }
                    is FilterState.ToggleState -> {
                        updateFilterItemView(fragmentViewState.filterGroupViewState.filterItemViewState)
                    }
                    is FilterState.AdjustItemSelectedState -> {
                        // The state list is read with get, so the index must lie within the adjust
                        // list or this throws; the stored filter lookup inside
                        // updateAdjustItemView uses getOrNull instead.
                        updateAdjustItemView(
                            filterState.index,
                            fragmentViewState.filterGroupViewState.adjustItemViewStateList?.get(
                                filterState.index
                            )
                        )
                    }
                    else -> {}
                }
                // Every state that does not rebuild returns null, including ResetState,
                // ClearedState, DisabledState and IdleState, which change nothing.
                null
                }
            }
        }
    }

    /**
     * A plain GPUImageFilter draws the image unchanged, so the group renders the source as it is.
     */
    private fun createEmptyView(): ImageFilter {
        return ImageFilterGroup().also { filterGroup ->
            filterGroup.addFilter(ImageFilter())
        }
    }

    /**
     * A category whose state is null or whose model's isSuccess is false gets a plain ImageFilter
     * in its slot. With only a glitch chosen and two adjust items, the group holds a plain filter,
     * the glitch, another plain filter, then adjust 0 and adjust 1, five in all.
     */
    fun createGroupViews(fragmentGroupViewState: FilterGroupViewState): ImageFilterGroup {
        return ImageFilterGroup().also { filterGroup ->
            val filterItemViewState = fragmentGroupViewState.filterItemViewState
            // Only a model with isSuccess set is passed to createFilter; any other model gets the
            // plain filter in the else branch.
            if (filterItemViewState != null && filterItemViewState.filterModel.isSuccess) {
                filterItemView = imageProcessor.createFilter(filterItemViewState.filterModel)
                // If createFilter gives null, nothing is added for this category and the field
                // stays null, so later ToggleState updates have no filter to change.
                filterItemView?.let { filterItemView ->
                    FilterApplier.apply(
                        filter = filterItemView,
                        filterValue = filterItemViewState.filterValue,
                        filterMetaData = filterItemViewState.filterModel.filterMetaData
                    )
                    // The value is applied before the filter joins the group, so the group is
                    // complete when it is returned.
                    filterGroup.addFilter(filterItemView)
                }
            } else {
                // The plain filter is also stored, so a later ToggleState update targets this
                // pass-through filter.
                filterItemView = ImageFilter()
                filterItemView?.let { filterItemView ->
                    filterGroup.addFilter(filterItemView)
                }
            }
            val glitchItemViewState = fragmentGroupViewState.glitchItemViewState
            // The glitch state exposes its model and value through methods; the checks are
            // otherwise the same as for the filter item.
            if (glitchItemViewState != null && glitchItemViewState.getFilterModel().isSuccess) {
                glitchItemView = imageProcessor.createFilter(glitchItemViewState.getFilterModel())
                glitchItemView?.let { glitchItemView ->
                    FilterApplier.apply(
                        filter = glitchItemView,
                        filterValue = glitchItemViewState.getFilterValue(),
                        filterMetaData = glitchItemViewState.getFilterModel().filterMetaData
                    )
                    filterGroup.addFilter(glitchItemView)
                }
            } else {
                glitchItemView = ImageFilter()
                glitchItemView?.let { glitchItemView ->
                    filterGroup.addFilter(glitchItemView)
                }
            }
            val overlayItemViewState = fragmentGroupViewState.overlayItemViewState
            // Same pattern as the filter item, keyed on the overlay state and stored for
            // ModifiedState updates.
            if (overlayItemViewState != null && overlayItemViewState.filterModel.isSuccess) {
                overlayItemView = imageProcessor.createFilter(overlayItemViewState.filterModel)
                overlayItemView?.let { overlayItemView ->
                    FilterApplier.apply(
                        filter = overlayItemView,
                        filterValue = overlayItemViewState.filterValue,
                        filterMetaData = overlayItemViewState.filterModel.filterMetaData
                    )
                    filterGroup.addFilter(overlayItemView)
                }
            } else {
                overlayItemView = ImageFilter()
                overlayItemView?.let { overlayItemView ->
                    filterGroup.addFilter(overlayItemView)
                }
            }
            val adjustItemViewStateList = fragmentGroupViewState.adjustItemViewStateList
            if (!adjustItemViewStateList.isNullOrEmpty()) {
                // A new list on every build keeps the positions in adjustItemViews equal to the
                // positions in the state list, which AdjustItemSelectedState relies on.
                adjustItemViews = arrayListOf()
                adjustItemViewStateList.forEachIndexed { index, adjustItemViewState ->
                    val adjustItemView =
                        imageProcessor.createFilter(adjustItemViewState.adjustModel)
                    adjustItemViews?.add(adjustItemView)
                    // get(index) finds the filter just added, because one filter is appended per
                    // item in order, starting from an empty list.
                    FilterApplier.apply(
                        filter = adjustItemViews?.get(index),
                        filterValue = adjustItemViewState.filterValue,
                        filterMetaData = adjustItemViewState.adjustModel.filterMetaData
                    )
                    filterGroup.addFilter(adjustItemView)
                }
            } else {
                // A null or empty list still leaves one plain filter in the group and in
                // adjustItemViews.
                adjustItemViews = arrayListOf(ImageFilter())
                adjustItemViews?.forEach { adjustItemView ->
                    filterGroup.addFilter(adjustItemView)
                }
            }
        }

    }


    /**
     * Does nothing if the state is null or no stored filter exists at the index, for example
     * before any build.
     */
    private fun updateAdjustItemView(index: Int, fragmentViewState: AdjustItemViewState?) {
        fragmentViewState?.let {fragmentViewState ->
            adjustItemViews?.getOrNull(index)?.let { filter ->
                FilterApplier.apply(
                    filter = filter,
                    filterValue = fragmentViewState.filterValue,
                    filterMetaData = fragmentViewState.adjustModel.filterMetaData
                )
            }
        }
    }

    /**
     * Re-applies the value to the stored filterItemView; no filter is added or removed, so the
     * group keeps its shape.
     */
    private fun updateFilterItemView(fragmentViewState: FilterItemViewState?) {
        fragmentViewState?.let {fragmentViewState ->
            FilterApplier.apply(
                filter = filterItemView,
                filterValue = fragmentViewState.filterValue,
                filterMetaData = fragmentViewState.filterModel.filterMetaData
            )
        }
    }

    /**
     * Re-applies the glitch value to the stored glitch filter in place.
     */
    private fun updateGlitchItemView(fragmentViewState: GlitchItemViewState?) {
        fragmentViewState?.let {fragmentViewState ->
            FilterApplier.apply(
                filter = glitchItemView,
                filterValue = fragmentViewState.getFilterValue(),
                filterMetaData = fragmentViewState.getFilterModel().filterMetaData
            )
        }
    }

    /**
     * Re-applies the overlay value to the stored overlay filter in place.
     */
    private fun updateOverlayItemView(fragmentViewState: OverlayItemViewState?) {
        fragmentViewState?.let {fragmentViewState ->
            FilterApplier.apply(
                filter = overlayItemView,
                filterValue = fragmentViewState.filterValue,
                filterMetaData = fragmentViewState.filterModel.filterMetaData
            )
        }
    }
}

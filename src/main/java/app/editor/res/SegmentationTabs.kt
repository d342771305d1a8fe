/*
 * Builds the segmentation editor's tabs from a view state, one per supported type in a fixed
 * order, then selects the tab for the state's current type. setupTabs creates a type-to-position
 * map that populateTabs fills while adding tabs and reads when choosing which tab to select. All
 * of this runs inside runWithUserLock, which sets a tag on the TabLayout through setUserLock so
 * tab-change handling can tell these changes from user taps.
 */
package app.editor.res

import app.resources4.StringResourceIds
import com.google.android.material.tabs.TabLayout
import net.branera.segmentationuilib.SegmentationType

/**
 * The map lives only for this call, so calling again on a layout that already has tabs adds a
 * second set, with positions starting at the existing tab count.
 */
fun setupTabs(tabLayout: TabLayout, viewState: SegmentationFragmentInitialViewState?) {
    val segmentationTabIndexes = HashMap<SegmentationType, Int>()
    tabLayout.runWithUserLock {
        populateTabs(tabLayout, viewState, segmentationTabIndexes)
    }
}

private fun populateTabs(
    tabLayout: TabLayout,
    viewState: SegmentationFragmentInitialViewState?,
    segmentationTabIndexes: HashMap<SegmentationType, Int>
) {

    // Tabs go in a fixed order: spiral, background, motion, blur, outline, each only if supported. Each
    // stored index is tabCount before the next call. For example, with only background and blur on
    // an empty layout, they get 0 and 1.
    if (viewState != null) {
        if (viewState.supports(SegmentationType.SPIRAL)) {
            segmentationTabIndexes[SegmentationType.SPIRAL] = tabLayout.tabCount
            // Passing false to addTab keeps the new tab unselected, so only the tab chosen at the
            // end gets selected.
            tabLayout.addTab(
                tabLayout.newTab().setIcon(EditorDrawableRes.ic_spiral).setText(StringResourceIds.spiral_title)
                    .setTag(SegmentationType.SPIRAL), false
            )
        }
    }

    if (viewState != null) {
        if (viewState.supports(SegmentationType.BACKGROUND)) {
            segmentationTabIndexes[SegmentationType.BACKGROUND] = tabLayout.tabCount
            tabLayout.addTab(
                tabLayout.newTab().setIcon(EditorDrawableRes.ic_background)
                    .setText(StringResourceIds.pip_lib_background)
                    .setTag(SegmentationType.BACKGROUND), false
            )
        }
    }


    if (viewState != null) {
        if (viewState.supports(SegmentationType.MOTION)) {
            segmentationTabIndexes[SegmentationType.MOTION] = tabLayout.tabCount

            tabLayout.addTab(
                tabLayout.newTab().setIcon(EditorDrawableRes.ic_motion)
                    .setText(StringResourceIds.segmentationlib_motion)
                    .setTag(SegmentationType.MOTION), false
            )
        }
    }

    if (viewState != null) {
        if (viewState.supports(SegmentationType.BLUR)) {
            segmentationTabIndexes[SegmentationType.BLUR] = tabLayout.tabCount
            tabLayout.addTab(
                tabLayout.newTab().setIcon(EditorDrawableRes.ic_blur).setText(StringResourceIds.rb_blur)
                    .setTag(SegmentationType.BLUR), false
            )
        }
    }

    if (viewState != null) {
        if (viewState.supports(SegmentationType.OUTLINE)) {
            segmentationTabIndexes[SegmentationType.OUTLINE] = tabLayout.tabCount
            // The outline tab has text but no icon, unlike the other four.
            tabLayout.addTab(
                tabLayout.newTab().setText(StringResourceIds.segmentationlib_outline)
                    .setTag(SegmentationType.OUTLINE), false
            )
        }
    }

    // For a null state, or a type with no recorded index, nothing is called.
    when (viewState?.segmentationType) {
        // Selection goes by the position stored when the tab was added; for example, on an empty
        // layout with spiral, background and motion supported, motion's index is 2 and that tab is
        // selected.
        SegmentationType.SPIRAL -> segmentationTabIndexes[SegmentationType.SPIRAL]?.let {
            tabLayout.getTabAt(
                it
            )?.select()
        }

        SegmentationType.BACKGROUND -> segmentationTabIndexes[SegmentationType.BACKGROUND]?.let {
            tabLayout.getTabAt(it)?.select()
        }

        SegmentationType.MOTION -> segmentationTabIndexes[SegmentationType.MOTION]?.let {
            tabLayout.getTabAt(it)?.select()
        }

        SegmentationType.BLUR -> segmentationTabIndexes[SegmentationType.BLUR]?.let {
            tabLayout.getTabAt(
                it
            )?.select()
        }

        SegmentationType.OUTLINE -> segmentationTabIndexes[SegmentationType.OUTLINE]?.let {
            tabLayout.getTabAt(it)?.select()
        }

        else -> {

        }
    }

}

// Tab changes made inside func are tagged as not coming from the user.
fun TabLayout.runWithUserLock(func: () -> Unit) {
    setUserLock(false)
    func.invoke()
    // The tag goes back to true only after func returns, so anything reading it while func runs,
    // such as a selection listener fired by select(), sees false.
    setUserLock(true)
}

/**
 * Stores the flag as a keyed view tag on the layout, so any code holding the TabLayout can read it
 * back with getTag and the same key.
 */
fun TabLayout.setUserLock(locked: Boolean) {
    setTag(EditorStringRes.tag_is_from_user_lock, locked)
}

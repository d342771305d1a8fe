package app.editor.res

import app.resources4.StringResourceIds
import com.google.android.material.tabs.TabLayout
import net.branera.segmentationuilib.SegmentationType

/**
 * The index map is local to each call and is used only to pick the initial tab after the tabs are
 * added.
 */
fun setupTabs(tabLayout: TabLayout, viewState: SegmentationFragmentInitialViewState?) {
    val segmentationTabIndexes = HashMap<SegmentationType, Int>()
    // Runs with the lock tag set to false, so changes made here can be told apart from user taps.
    tabLayout.runWithUserLock {
        populateTabs(tabLayout, viewState, segmentationTabIndexes)
    }
}

private fun populateTabs(
    tabLayout: TabLayout,
    viewState: SegmentationFragmentInitialViewState?,
    segmentationTabIndexes: HashMap<SegmentationType, Int>
) {

    // Tabs go in a fixed order: spiral, background, motion, blur, each only if supported. Each
    // stored index is tabCount before the next call. For example, with only background and blur on
    // an empty layout, they get 0 and 1.
    if (viewState != null) {
        if (viewState.supports(SegmentationType.SPIRAL)) {
            segmentationTabIndexes[SegmentationType.SPIRAL] = tabLayout.tabCount
            tabLayout.k(
                tabLayout.E().q(EditorDrawableRes.ic_spiral).u(StringResourceIds.spiral_title)
                    .t(SegmentationType.SPIRAL), false
            )
        }
    }

    if (viewState != null) {
        if (viewState.supports(SegmentationType.BACKGROUND)) {
            segmentationTabIndexes[SegmentationType.BACKGROUND] = tabLayout.tabCount
            tabLayout.k(
                tabLayout.E().q(EditorDrawableRes.ic_background)
                    .u(StringResourceIds.pip_lib_background)
                    .t(SegmentationType.BACKGROUND), false
            )
        }
    }


    if (viewState != null) {
        if (viewState.supports(SegmentationType.MOTION)) {
            segmentationTabIndexes[SegmentationType.MOTION] = tabLayout.tabCount

            tabLayout.k(
                tabLayout.E().q(EditorDrawableRes.ic_motion)
                    .u(StringResourceIds.segmentationlib_motion)
                    .t(SegmentationType.MOTION), false
            )
        }
    }

    if (viewState != null) {
        if (viewState.supports(SegmentationType.BLUR)) {
            segmentationTabIndexes[SegmentationType.BLUR] = tabLayout.tabCount
            tabLayout.k(
                tabLayout.E().q(EditorDrawableRes.ic_blur).u(StringResourceIds.rb_blur)
                    .t(SegmentationType.BLUR), false
            )
        }
    }

    // Only these four types are looked up. For OUTLINE, a null state, or a type with no recorded
    // index, nothing is called.
    when (viewState?.segmentationType) {
        SegmentationType.SPIRAL -> segmentationTabIndexes[SegmentationType.SPIRAL]?.let {
            tabLayout.B(
                it
            )?.m()
        }

        SegmentationType.BACKGROUND -> segmentationTabIndexes[SegmentationType.BACKGROUND]?.let {
            tabLayout.B(it)?.m()
        }

        SegmentationType.MOTION -> segmentationTabIndexes[SegmentationType.MOTION]?.let {
            tabLayout.B(it)?.m()
        }

        SegmentationType.BLUR -> segmentationTabIndexes[SegmentationType.BLUR]?.let {
            tabLayout.B(
                it
            )?.m()
        }

        else -> {

        }
    }

}

// Tab changes made inside func are tagged as not coming from the user.
fun TabLayout.runWithUserLock(func: () -> Unit) {
    setUserLock(false)
    func.invoke()
    // Always ends as true, even if the tag was false before the call.
    setUserLock(true)
}

/**
 * Readers of tag_is_from_user_lock get this Boolean.
 */
fun TabLayout.setUserLock(locked: Boolean) {
    setTag(EditorStringRes.tag_is_from_user_lock, locked)
}

/*
 * Adds drip overlay and background tabs to a TabLayout and keeps a flag in a view tag that tells
 * whether tab changes come from the user. applyDripTabs clears that flag, adds the tabs and
 * selects the starting one, then sets the flag again. Listeners that read isFromUserLock can
 * therefore tell selections made during setup apart from user taps. A tab is added only for a type
 * the initial view state supports, and its position is recorded so the starting type can be
 * selected.
 */
@file:JvmName("DripTabHelper")

package app.drip

import com.google.android.material.tabs.TabLayout
import net.branera.imagedriplib.DripSegmentationType

/**
 * Reads the flag from the tag; a TabLayout whose tag was never set reports false.
 */
fun TabLayout.isFromUserLock(): Boolean {
    return getTag(R.id.tag_is_from_user_lock) as Boolean? ?: false
}

fun applyDripTabs(tabLayout: TabLayout, dripInitialViewState: DripControllerInitialViewState?) {
    tabLayout.withUserLock() {
        tabLayout.buildDripTabs(dripInitialViewState)
    }
}

/**
 * func runs with the flag false, and the flag is set to true afterward; if func throws, the flag
 * stays false.
 */
fun TabLayout.withUserLock(func: () -> Unit) {
    setUserLock(false)
    func.invoke()
    setUserLock(true)
}

fun TabLayout.setUserLock(isFromUserLock: Boolean) {
    this.setTag(R.id.tag_is_from_user_lock, isFromUserLock)
}

fun TabLayout.buildDripTabs(dripInitialViewState: DripControllerInitialViewState?) {
    // A position stays null when its tab is not added, so the when below selects nothing for an
    // unsupported type.
    var dripOverlayTabPosition: Int? = null
    var dripBackgroundTabPosition: Int? = null
    if (dripInitialViewState?.supportsType(DripSegmentationType.DRIP_OVERLAY) == true) {
        // tabCount before addTab is the index the new tab gets, e.g. 0 for overlay, then 1 for
        // background when both are supported.
        dripOverlayTabPosition = tabCount
        val tab = newTab()
            .setIcon(R.drawable.ic_drip)
            .setText(common.R.string.drip_lib_drip)
            .setTag(DripSegmentationType.DRIP_OVERLAY)
        // Added without selecting it, so the only selection is the one made in the when below.
        addTab(tab, false)
    }

    if (dripInitialViewState?.supportsType(DripSegmentationType.DRIP_BACKGROUND) == true) {
        dripBackgroundTabPosition = tabCount
        val tab = newTab()
            .setIcon(R.drawable.ic_drip_background)
            .setText(common.R.string.pip_lib_background)
            .setTag(DripSegmentationType.DRIP_BACKGROUND)
        addTab(tab, false)
    }

    // STICKER, DRIP_COLOR and a null state leave every tab unselected by this code.
    when (dripInitialViewState?.dripSegmentationType) {
        DripSegmentationType.DRIP_OVERLAY -> {
            dripOverlayTabPosition?.let { getTabAt(it)?.select() }
        }

        DripSegmentationType.DRIP_BACKGROUND -> {
            dripBackgroundTabPosition?.let { getTabAt(it)?.select() }
        }

        DripSegmentationType.STICKER -> {
        }

        DripSegmentationType.DRIP_COLOR -> {
        }

        null -> {
        }
    }
}

/*
 * Adds one tab for each supported portrait segmentation type, selects the initial one, and records
 * in a view tag whether tab changes come from the user. setupTabs wraps addTabs in
 * runWithUserLock, so the tag reads false while tabs are added and selected. Listeners can then
 * check isFromUserLock to ignore those programmatic selections. The tag goes back to true
 * afterwards.
 */
package portrait

import app.resources4.StringResourceIds
import com.google.android.material.tabs.TabLayout
import net.branera.portraitlib.PortraitSegmentationType

fun TabLayout.isFromUserLock(): Boolean {
    // Before any lock has run, the tag is unset, so the cast yields null and the result defaults
    // to false.
    return getTag(IdIds.tag_is_from_user_lock) as Boolean? ?: false
}

fun setupTabs(tabLayout: TabLayout, portraitControllerInitialViewState: PortraitControllerInitialViewState?) {
    tabLayout.runWithUserLock { tabLayout.addTabs(portraitControllerInitialViewState) }
}

fun TabLayout.addTabs(portraitControllerInitialViewState: PortraitControllerInitialViewState?) {

    val tabIndexMap = HashMap<PortraitSegmentationType, Int>()

    if (portraitControllerInitialViewState?.supports(PortraitSegmentationType.PORTRAIT_OVERLAY) == true) {
        // Reads tabCount before addTab, so it equals the index this tab will get; for example, on
        // an empty layout overlay gets 0 and color then gets 1.
        val tabIndex = tabCount
        tabIndexMap[PortraitSegmentationType.PORTRAIT_OVERLAY] = tabIndex
        val tabPortrait = newTab()
                .setIcon(DrawableIds.icon_portrait)
                .setText(StringResourceIds.portrait)
                .setTag(PortraitSegmentationType.PORTRAIT_OVERLAY)

        addTab(tabPortrait, false)
    }

    if (portraitControllerInitialViewState?.supports(PortraitSegmentationType.PORTRAIT_COLOR) == true) {
        val tabIndex = tabCount
        tabIndexMap[PortraitSegmentationType.PORTRAIT_COLOR] = tabIndex
        val tabColor = newTab()
                .setIcon(DrawableIds.ic_palette_24px)
                .setText(StringResourceIds.text_lib_menu_color)
                .setTag(PortraitSegmentationType.PORTRAIT_COLOR)

        addTab(tabColor, false)
    }

    // A null state adds no tabs and selects nothing; an initial type missing from tabList has no
    // map entry, so no tab is selected.
    when (portraitControllerInitialViewState?.getPortraitSegmentationType()) {

        PortraitSegmentationType.PORTRAIT_OVERLAY -> {
            tabIndexMap[PortraitSegmentationType.PORTRAIT_OVERLAY]?.also {
                getTabAt(it)?.select()
            }
        }
        PortraitSegmentationType.PORTRAIT_COLOR -> {
            tabIndexMap[PortraitSegmentationType.PORTRAIT_COLOR]?.also {
                getTabAt(it)?.select()
            }
        }
        null -> {}
    }
}

// Changes made inside func are flagged as not coming from the user.
fun TabLayout.runWithUserLock(func: () -> Unit) {
    setFromUserLock(false)
    func()
    setFromUserLock(true)
}

fun TabLayout.setFromUserLock(fromUser: Boolean) {
    setTag(IdIds.tag_is_from_user_lock, fromUser)
}

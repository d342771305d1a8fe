/*
 * Builds the text editor's tab strip and keeps a "from user" flag on the TabLayout as a view tag.
 * setupTabs adds each tab unselected, records the index it lands at, and then selects the tab
 * matching the requested type. All of this runs inside runWithUserLock, so isFromUser() reads
 * false while tabs are added and selected. Callers can check isFromUser() to tell a user's tap
 * from this setup, and setFromUser writes the flag it reads.
 */
@file:JvmName("TabLayoutKt")

package app.ui.tabs

import app.resources4.StringResourceIds
import com.google.android.material.tabs.TabLayout
import net.branera.texteditorlib.ui.view.TextControllerType
import text.editor.res.TextEditorDrawableRes
import text.editor.res.TextEditorTagRes

/**
 * Adds the six editor tabs in a fixed order. If type is non-null, select() is called on the tab for
 * that type. A null type calls select() on no tab.
 */
public fun setupTabs(tabLayout: TabLayout, type: TextControllerType?) {
    // The flag is false for the whole block, so code that reads isFromUser() while addTab or
    // select() run here sees a programmatic change.
    tabLayout.runWithUserLock {
        val map: HashMap<TextControllerType, Int> = hashMapOf()
        // The index is read before addTab, so it is the position the new tab takes. On an empty
        // layout ADD_TEXT gets 0, PRESET 1 and ALIGNMENT 5; tabs already present shift every index
        // by their count.
        map[TextControllerType.ADD_TEXT] = tabLayout.tabCount
        // Passing false keeps each new tab unselected, so only the when block below picks a
        // selection.
        tabLayout.addTab(
            tabLayout.newTab()
                .setIcon(TextEditorDrawableRes.ic_keyboard)
                .setText(StringResourceIds.text_editor_lib_add_text)
                .setTag(TextControllerType.ADD_TEXT),
            false
        )
        map[TextControllerType.PRESET] = tabLayout.tabCount
        tabLayout.addTab(
            tabLayout.newTab()
                .setIcon(TextEditorDrawableRes.ic_layers_24px)
                .setText(StringResourceIds.text_editor_lib_presets)
                .setTag(TextControllerType.PRESET),
            false
        )
        map[TextControllerType.FONT] = tabLayout.tabCount
        tabLayout.addTab(
            tabLayout.newTab()
                .setIcon(TextEditorDrawableRes.ic_fonts)
                .setText(StringResourceIds.text_lib_menu_font)
                .setTag(TextControllerType.FONT),
            false
        )

        map[TextControllerType.COLOR] = tabLayout.tabCount
        tabLayout.addTab(
            tabLayout.newTab()
                .setIcon(TextEditorDrawableRes.ic_color_palette_24dp)
                .setText(StringResourceIds.text_lib_menu_color)
                .setTag(TextControllerType.COLOR),
            false
        )

        map[TextControllerType.SHADOW] = tabLayout.tabCount
        tabLayout.addTab(
            tabLayout.newTab()
                .setIcon(TextEditorDrawableRes.ic_elevation)
                .setText(StringResourceIds.effect_lib_shadows)
                .setTag(TextControllerType.SHADOW),
            false
        )

        map[TextControllerType.ALIGNMENT] = tabLayout.tabCount
        tabLayout.addTab(
            tabLayout.newTab()
                .setIcon(TextEditorDrawableRes.ic_align_left)
                .setText(StringResourceIds.text_lib_menu_align)
                .setTag(TextControllerType.ALIGNMENT),
            false
        )
        // Each branch looks up the index recorded above instead of a fixed position, and getTabAt
        // returning null makes ?. skip select().
        when (type) {
            TextControllerType.ADD_TEXT -> map[TextControllerType.ADD_TEXT]?.let { tabLayout.getTabAt(it)?.select() }
            TextControllerType.PRESET -> map[TextControllerType.PRESET]?.let { tabLayout.getTabAt(it)?.select() }
            TextControllerType.FONT -> map[TextControllerType.FONT]?.let { tabLayout.getTabAt(it)?.select() }
            TextControllerType.COLOR -> map[TextControllerType.COLOR]?.let { tabLayout.getTabAt(it)?.select() }
            TextControllerType.SHADOW -> map[TextControllerType.SHADOW]?.let { tabLayout.getTabAt(it)?.select() }
            TextControllerType.ALIGNMENT -> map[TextControllerType.ALIGNMENT]?.let { tabLayout.getTabAt(it)?.select() }
            // A null type leaves every added tab unselected.
            null -> {}
        }
    }
}

/**
 * The flag is cleared before func and set back to true after it, whatever it held before. If func
 * throws, the true write is skipped and the flag stays false.
 */
internal fun TabLayout.runWithUserLock(func: () -> Unit) {
    setFromUser(false)
    func.invoke()
    setFromUser(true)
}

internal fun TabLayout.isFromUser(): Boolean {
    // The tag is absent until setFromUser is first called, so the cast gives null and the result
    // is false.
    return getTag(TextEditorTagRes.tag_is_from_user_lock) as Boolean? ?: false
}

/**
 * The flag lives on the view under a resource-id key, so it needs no separate field and lasts as
 * long as the TabLayout.
 */
internal fun TabLayout.setFromUser(value: Boolean) {
    setTag(TextEditorTagRes.tag_is_from_user_lock, value)
}

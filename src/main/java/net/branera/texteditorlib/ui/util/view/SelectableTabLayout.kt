/*
 * Lets a caller lock tabs by their TextControllerType tag so that they cannot be selected. The
 * locked types form a list: addLockedControllerTypes adds to it and clearLockedControllerTypes
 * empties it. Every selectTab call is checked against that list.
 */
package net.branera.texteditorlib.ui.util.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import net.branera.texteditorlib.ui.view.TextControllerType

class SelectableTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * May hold duplicates, since types are appended without a check; the clear empties the list in
     * one step.
     */
    private val lockedControllerTypes = arrayListOf<TextControllerType>()

    var selectedOnLockedModeListener: ((Tab?) -> Unit)? = null

    // Tabs of locked controller types are not selected; the listener is notified instead
    override fun selectTab(tab: Tab?) {
        // A null tab or a null tag casts to null, which is never in the list, so that tab passes
        // through to super.
        if (!lockedControllerTypes.contains(tab?.tag as TextControllerType?))
            super.selectTab(tab)
        else
            selectedOnLockedModeListener?.invoke(tab)
    }

    fun addLockedControllerTypes(controllerTypes: List<TextControllerType>) {
        lockedControllerTypes.addAll(controllerTypes)
    }

    fun clearLockedControllerTypes() {
        lockedControllerTypes.clear()
    }
}

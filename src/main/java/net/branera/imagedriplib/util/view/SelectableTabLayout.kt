package net.branera.imagedriplib.util.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The drip controller's tab row. Its tabs carry a DripSegmentationType as their tag, and a tab is
 * selected as in any TabLayout; whether a selection came from the user is kept in the view tag by
 * the drip tab helper (withUserLock / isFromUserLock).
 */
class SelectableTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr)

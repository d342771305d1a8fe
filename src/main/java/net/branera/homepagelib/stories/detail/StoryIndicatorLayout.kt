package net.branera.homepagelib.stories.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A custom layout in which stories indicators are contained
 */
class StoryIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Setting this after the super constructor overrides any orientation from XML attributes.
     */
    init {
        orientation = HORIZONTAL
    }
}

package scroll

import androidx.annotation.DrawableRes

/**
 * One tab of the fast selection bar: the icon of the collection it jumps to.
 */
data class FastSelectionItem(@DrawableRes val iconResId: Int)

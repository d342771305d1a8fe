package text.outline

import android.graphics.Typeface

/**
 * One font of the outline text panel; the tapped row stores its position in
 * currentSelectedItemIndex before the listener runs.
 */
data class PreviewItem(
    val typeface: Typeface,
    var currentSelectedItemIndex: Int = -1
)

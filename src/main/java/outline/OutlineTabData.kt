/*
 * Pairs an OutlineDrawType with the string resource for its tab label.
 */
package outline

import androidx.annotation.StringRes
import net.branera.segmentationuilib.views.outline.data.OutlineDrawType

internal data class OutlineTabData(
    val outlineDrawType: OutlineDrawType,
    @StringRes val tabName: Int
)

/*
 * Ties a path id to its change type and that outline's drawing settings.
 */
package outline

import net.branera.segmentationuilib.views.outline.data.OutlineDataChangeType

data class OutlineViewData(
    val pathId: String,
    val outlineDataChangeType: OutlineDataChangeType,
    val outlineDrawControlData: OutlineDrawControlData
)

package net.branera.segmentationuilib.views.outline.data

/**
 * Why outline data was reported: an item was selected, or the selected item's values changed.
 */
enum class OutlineDataChangeType {
    SELECT,
    UPDATE
}

package net.branera.segmentationuilib.views.outline.data

/**
 * The tabs of the outline editor: what the outline is drawn with.
 */
enum class OutlineDrawType {
    COLOR,
    DASH,
    SHAPE,
    TEXT
}

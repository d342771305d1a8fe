package net.branera.texteditorlib.sticker

/**
 * How a text item is laid out: NORMAL draws it free on the canvas, SNAP draws it snapped to its
 * background box. TextStateData stores the ordinal, so new constants go at the end.
 */
enum class Mode {
    NORMAL,
    SNAP
}

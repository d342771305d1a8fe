package net.branera.texteditorlib.sticker

/**
 * The round buttons drawn on the active text. The first five belong to a text in NORMAL mode,
 * the last two to a text in SNAP mode.
 */
enum class ActionButton {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    RIGHT,
    SNAP_CANCEL,
    SNAP_TO_NORMAL
}

/**
 * The body of a text under a touch, by the mode the text is in.
 */
enum class TextArea {
    NORMAL_TEXT,
    SNAP_TEXT
}

/**
 * What the current touch drives, fixed when the finger goes down.
 */
enum class TextTouchState {
    IDLE,
    TEXT,
    SNAP_TEXT,
    IMAGE,
    CANCEL_BUTTON,
    SNAP_BUTTON,
    ROTATE_BUTTON,
    SCALE_BUTTON,
    WIDTH_ADJUST_BUTTON,
    SNAP_CANCEL_BUTTON,
    SNAP_TO_NORMAL_BUTTON
}

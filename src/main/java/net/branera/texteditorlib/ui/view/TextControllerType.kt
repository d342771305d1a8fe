package net.branera.texteditorlib.ui.view

/**
 * The tabs of the text editor's controller. Configs store the constant name.
 */
enum class TextControllerType {
    ADD_TEXT,
    PRESET,
    FONT,
    COLOR,
    SHADOW,
    ALIGNMENT
}

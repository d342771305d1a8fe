package net.branera.texteditorlib.ui.view.alignment

/**
 * Horizontal text alignment. value is the number deep links carry in textAlign.
 */
enum class AlignmentType(val value: Int) {
    LEFT(0),
    CENTER(1),
    RIGHT(2)
}

package net.branera.imagesketchlib.progresscontroller

/**
 * The value a sketch control tab edits.
 */
enum class ProgressControlMode {
    THICKNESS,
    HORIZONTAL,
    VERTICAL,
    GLITCH_HORIZONTAL,
    BLACK_WHITE,
    OPACITY
}

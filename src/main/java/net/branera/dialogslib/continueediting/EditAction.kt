package net.branera.dialogslib.continueediting

/**
 * The editing tools the continue-editing dialog offers after a save. The spiral screen receives
 * and returns them as ordinals, so the order is part of its contract.
 */
enum class EditAction {
    STICKER,
    FX,
    TEXT,
    CONTRAST,
    SQUARE,
    MIRROR,
    SHAPE,
    BACKGROUND,
    CROP,
    SEGMENT,
    SKETCH,
    PIP,
    SCRAPBOOK,
    BRIGHTNESS,
    BLUR,
    DOUBLE_EXPOSURE,
    MAGIC
}

package net.branera.photoeditorlib.main.action

/**
 * The photo editor's bottom tabs. Each tab carries its Action as its tag, and PhotoEditorTabConfig
 * parcels the list by name. SHOW_CROP_CONTROLLER opens no tool: it toggles the crop controller,
 * whose buttons give a CropDetailAction.
 */
enum class Action {
    SHOW_CROP_CONTROLLER,
    SPIRAL,
    DRIP,
    LIGHT_FX,
    PORTRAIT,
    FIT,
    FILTER,
    TEXT,
    GLITCH,
    ADJUST,
    MIRROR,
    STICKER,
    SKETCH
}

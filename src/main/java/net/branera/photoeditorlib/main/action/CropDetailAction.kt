package net.branera.photoeditorlib.main.action

/**
 * The crop controller's buttons. CROP, ROTATE and FLIP open the crop tool, TRANSFORM the transform
 * tool.
 */
enum class CropDetailAction {
    CROP,
    ROTATE,
    FLIP,
    TRANSFORM
}

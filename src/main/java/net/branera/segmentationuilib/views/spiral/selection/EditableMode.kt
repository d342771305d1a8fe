package net.branera.segmentationuilib.views.spiral.selection

/**
 * How a spiral item can be edited.
 */
enum class EditableMode {
    NONE
}
